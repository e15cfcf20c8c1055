/*
 * Carries the details of one payment, such as seller, title, amount, trade number, order numbers,
 * payment kind, result and error, between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed sequence and the Parcel constructor reads them back in exactly that
 * sequence. Adding or reordering a field means changing both in step, or later fields come back
 * misaligned. The two groups of int constants describe two separate things: the payment kind kept
 * in type and the channel kept in payType.
 */
package com.m1248.android.vendor.model.settlementcenter;

import android.os.Parcel;
import android.os.Parcelable;

public class SettlementPayInfo implements Parcelable {

    /** 普通支付 */
    public static final int TYPE_COMMON = 1;
    /** 还款 */
    public static final int TYPE_REPAYMENT = 2;
    /** 保证金 */
    public static final int TYPE_DEPOSIT = 3;

    /**
     * Channel codes meant for payType, kept apart from the TYPE_ codes in type; payType starts at
     * 0, which matches none of them.
     */
    public static final int PAY_TYPE_WALLET = 10;
    public static final int PAY_TYPE_ALIPAY = 20;
    public static final int PAY_TYPE_WECHAT = 30;
    public static final int PAY_TYPE_CREDIT = 40;

    private String seller;
    private String title;
    private long totalPrice;
    private String dateTime;
    private String tradeNo;
    /** 当前付款所对应的商户订单号 */
    private String[] payOrderNumbers;
    /** 支付类型 */
    private int type = TYPE_COMMON;

    /**
     * Booleans have no direct Parcel write here, so each is sent as byte 1 or 0 and read back as
     * true for any non-zero byte.
     */
    private boolean payResult;
    private String payError;

    private int payType;
    private boolean forBuy;
    private String orderNumber;

    /**
     * Leaves type at TYPE_COMMON and every other field at its Java default.
     */
    public SettlementPayInfo() {
    }

    /**
     * The read sequence must mirror writeToParcel field for field and type for type; for example,
     * reading totalPrice with readInt instead of readLong would shift every value after it.
     */
    protected SettlementPayInfo(Parcel in) {
        seller = in.readString();
        title = in.readString();
        totalPrice = in.readLong();
        dateTime = in.readString();
        tradeNo = in.readString();
        payOrderNumbers = in.createStringArray();
        type = in.readInt();
        payResult = in.readByte() != 0;
        payError = in.readString();
        payType = in.readInt();
        forBuy = in.readByte() != 0;
        orderNumber = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and arrays of them from a Parcel.
     */
    public static final Creator<SettlementPayInfo> CREATOR = new Creator<SettlementPayInfo>() {
        @Override
        public SettlementPayInfo createFromParcel(Parcel in) {
            return new SettlementPayInfo(in);
        }

        @Override
        public SettlementPayInfo[] newArray(int size) {
            return new SettlementPayInfo[size];
        }
    };

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write sequence that the Parcel constructor depends on.
        dest.writeString(seller);
        dest.writeString(title);
        dest.writeLong(totalPrice);
        dest.writeString(dateTime);
        dest.writeString(tradeNo);
        dest.writeStringArray(payOrderNumbers);
        dest.writeInt(type);
        dest.writeByte((byte) (payResult ? 1 : 0));
        dest.writeString(payError);
        dest.writeInt(payType);
        dest.writeByte((byte) (forBuy?1:0));
        dest.writeString(orderNumber);
    }

    public String[] getPayOrderNumbers() {
        return payOrderNumbers;
    }

    public void setPayOrderNumbers(String[] payOrderNumbers) {
        this.payOrderNumbers = payOrderNumbers;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isPayResult() {
        return payResult;
    }

    public void setPayResult(boolean payResult) {
        this.payResult = payResult;
    }

    public String getPayError() {
        return payError;
    }

    public void setPayError(String payError) {
        this.payError = payError;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public boolean isForBuy() {
        return forBuy;
    }

    public void setForBuy(boolean forBuy) {
        this.forBuy = forBuy;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
