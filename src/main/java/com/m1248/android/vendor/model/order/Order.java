/*
 * Maps one order record, with its buyer, shop, payment, shipping, group-buy and price details. It
 * also defines the integer codes that its status, payType and channel fields hold. It is a plain
 * object with no parcel support. The consignee is kept as JSON text and is parsed into a Consignee
 * by Gson only when getConsigneeInfo is called. Line items sit in two separate OrderGoods lists,
 * each with its own accessors, and neither list is derived from the other.
 */
package com.m1248.android.vendor.model.order;

import com.google.gson.Gson;
import com.m1248.android.vendor.model.address.Consignee;

import java.util.ArrayList;

/**
 * Getters and setters only store and return values. No method here checks that status, channel or
 * payType holds one of the listed codes.
 */
public class Order {
    /**
     * Order type codes 1 to 3. No field of this class stores them directly.
     */
    public static final int TYPE_SELF = 1;
    public static final int TYPE_SOLD = 2;
    public static final int TYPE_CLIENT = 3;

    /**
     * Payment codes as ints, the same type as the payType field.
     */
    public static final int PAY_TYPE_WALLET = 10;
    public static final int PAY_TYPE_ALIPAY = 20;
    public static final int PAY_TYPE_WECHAT = 30;
    public static final int PAY_TYPE_CREDIT = 40;

    /**
     * The same four codes as the PAY_TYPE constants, carried as strings, so 10 and "10" have
     * matching digits. If either set changes, the other has to be changed to match.
     */
    public static final String PAY_METHOD_BALANCE = "10";
    public static final String PAY_METHOD_ALIPAY = "20";
    public static final String PAY_METHOD_WECHAT = "30";
    public static final String PAY_METHOD_CREDIT = "40";

    /**
     * Zero is the default of an int field, so an order whose status was never set reads as
     * STATUS_ALL.
     */
    public static final int STATUS_ALL = 0;
    /**
     * The only negative status code. It lies outside the 10 to 60 steps that the other status
     * codes use, so it cannot equal any of them.
     */
    public static final int STATUS_DPJ = -10;
    /**
     * 待付款
     */
    public static final int STATUS_WFK = 10;
    /**
     * 已付款待发货
     */
    public static final int STATUS_YFK = 20;
    /**
     * 已发货
     */
    public static final int STATUS_YFH = 30;
    /**
     * 已完成
     */
    public static final int STATUS_YWC = 40;
    /**
     * 已关闭
     */
    public static final int STATUS_YGB = 50;
    /**
     * 退款中
     */
    public static final int STATUS_TKZ = 60;

    //用户点击关闭订单
    public static final int CLOSE_TYPE_BUYER = 20;
    /**
     * Close type codes 20 and 30. No field of this class stores a close type.
     */
    public static final int CLOSE_TYPE_SELLER = 30;

    /**
     * 默认全部
     */
    public static final int CHANNEL_NONE = 0;
    /**
     * 正常订单
     */
    public static final int CHANNEL_NORMAL = 10;
    /**
     * 代理订单
     */
    public static final int CHANNEL_PROXY = 80;

    /**
     * 批发物资订单
     */
    public static final int CHANNEL_WHOLESALE_PRODUCT = 60; //物资-只有一种sku
    /**
     * The next code after 60 in the same wholesale family; a comparison on channel has to accept
     * both 60 and 61 to cover every wholesale product order.
     */
    public static final int CHANNEL_WHOLESALE_PRODUCT_4_MULTI_SKU = 61; //物资-有多种sku
    public static final int CHANNEL_WHOLESALE_INFO = 70;  //求购

    private long id;
    private long sellerId;
    private String payOrderNumber;
    private String updateTime;
    private String createTime;
    private String shopName;
    /**
     * Expected to hold one of the STATUS_ codes. It stays 0 when the data leaves it out.
     */
    private int status;
    private long shopId;
    private boolean buyerDeleted;
    /**
     * A separate flag from the STATUS_TKZ code in status; the two are stored independently and
     * neither setter updates the other.
     */
    private boolean refunding;
    private String title;
    private long buyerId;
    private String buyerUserName;
    private String serialNumber;
    private String payTime;
    private String shippingAddress;
    /**
     * Holds JSON text describing the consignee, not a plain name. getConsigneeInfo parses it.
     */
    private String consignee;
    private String buyerRemark;
    private String deliverTime;
    private String confirmTime;
    /**
     * commissionAmount and amount are int, while logisticsFee and discountAmount are long.
     * Arithmetic that mixes them widens to long, so storing such a result back into an int field
     * needs an explicit cast.
     */
    private int commissionAmount;
    private long logisticsFee;
    private int amount;
    private int goodsCount;
    private String logisticsOrderNumber;
    private long discountAmount;
    private String buyerNickName;
    /**
     * Expected to hold one of the PAY_TYPE_ codes, and 0 when absent, which matches none of them.
     */
    private int payType;
    private long groupbuyTeamId;
    private int groupbuyTeamStatus;
    private String shopOpenimUserId;
    private String systemConfirmTime;
    private long grouponRecordId;//阶梯团id
    private long presaleTeamId;//预售团id
    private int presaleTeamStatus;//预售团状态
    private String productThumbnail;
    private long partnerReward;//合伙人预计获得奖励
    private String userNickName;
    private String userAvatar;
    private long outId;
    /**
     * Expected to hold one of the CHANNEL_ codes. An absent value reads as 0, which equals
     * CHANNEL_NONE.
     */
    private int channel;
    /**
     * A separate line item list from productList. Each list has its own getter and setter, and
     * setting one leaves the other untouched.
     */
    private ArrayList<OrderGoods> orderProducts;
    private ArrayList<OrderGoods> productList;


    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public boolean isBuyerDeleted() {
        return buyerDeleted;
    }

    public void setBuyerDeleted(boolean buyerDeleted) {
        this.buyerDeleted = buyerDeleted;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getBuyerUserName() {
        return buyerUserName;
    }

    public void setBuyerUserName(String buyerUserName) {
        this.buyerUserName = buyerUserName;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getConsignee() {
        return consignee;
    }

    /**
     * Parses the JSON again on every call and returns a new Consignee each time, so a caller that
     * needs it repeatedly should keep the result. A null consignee gives null, and text that is
     * not valid JSON makes Gson throw JsonSyntaxException.
     */
    public Consignee getConsigneeInfo(){
        return consignee == null ? null : new Gson().fromJson(this.consignee,Consignee.class);
    }

    /**
     * Stores the raw text without checking it. Bad JSON only shows up when getConsigneeInfo parses
     * it.
     */
    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(long logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public void setPayOrderNumber(String payOrderNumber) {
        this.payOrderNumber = payOrderNumber;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this order.
     */
    public ArrayList<OrderGoods> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<OrderGoods> productList) {
        this.productList = productList;
    }

    public boolean isRefunding() {
        return refunding;
    }

    public void setRefunding(boolean refunding) {
        this.refunding = refunding;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getLogisticsOrderNumber() {
        return logisticsOrderNumber;
    }

    public void setLogisticsOrderNumber(String logisticsOrderNumber) {
        this.logisticsOrderNumber = logisticsOrderNumber;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public void setBuyerNickName(String buyerNickName) {
        this.buyerNickName = buyerNickName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getShopOpenimUserId() {
        return shopOpenimUserId;
    }

    public void setShopOpenimUserId(String shopOpenimUserId) {
        this.shopOpenimUserId = shopOpenimUserId;
    }

    public String getSystemConfirmTime() {
        return systemConfirmTime;
    }

    public void setSystemConfirmTime(String systemConfirmTime) {
        this.systemConfirmTime = systemConfirmTime;
    }

    public long getGrouponRecordId() {
        return grouponRecordId;
    }

    public void setGrouponRecordId(long grouponRecordId) {
        this.grouponRecordId = grouponRecordId;
    }

    public long getPresaleTeamId() {
        return presaleTeamId;
    }

    public void setPresaleTeamId(long presaleTeamId) {
        this.presaleTeamId = presaleTeamId;
    }

    public int getPresaleTeamStatus() {
        return presaleTeamStatus;
    }

    public void setPresaleTeamStatus(int presaleTeamStatus) {
        this.presaleTeamStatus = presaleTeamStatus;
    }

    public long getGroupbuyTeamId() {
        return groupbuyTeamId;
    }

    public void setGroupbuyTeamId(long groupbuyTeamId) {
        this.groupbuyTeamId = groupbuyTeamId;
    }

    public int getGroupbuyTeamStatus() {
        return groupbuyTeamStatus;
    }

    public void setGroupbuyTeamStatus(int groupbuyTeamStatus) {
        this.groupbuyTeamStatus = groupbuyTeamStatus;
    }

    public String getProductThumbnail() {
        return productThumbnail;
    }

    public void setProductThumbnail(String productThumbnail) {
        this.productThumbnail = productThumbnail;
    }

    public long getPartnerReward() {
        return partnerReward;
    }

    public void setPartnerReward(long partnerReward) {
        this.partnerReward = partnerReward;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public long getOutId() {
        return outId;
    }

    public void setOutId(long outId) {
        this.outId = outId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<OrderGoods> getOrderProducts() {
        return orderProducts;
    }

    public void setOrderProducts(ArrayList<OrderGoods> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
