/*
 * Describes one line item of an order, with its product, SKU, price, quantity, commission and
 * refund state, and can be passed between Android components as a Parcelable. getSpecInfo combines
 * two strings into readable text: specDefine, a JSON list of Spec definitions, and specs, the
 * chosen spec and value id pairs. It caches the parsed definitions in specsList. The Parcel
 * constructor and writeToParcel move the same fields in the same order. order, specsList and
 * payOrderNumber are not among those fields, so they are null after unparcelling.
 */
package com.m1248.android.vendor.model.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.m1248.android.vendor.model.Spec;
import com.m1248.android.vendor.model.SpecItem;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The REFUND_STATUS_ codes 0, 10, 20 and 30 are the values refundStatus is expected to hold.
 * Because 0 is the int default, an item whose refund status was never set reads as
 * REFUND_STATUS_NONE.
 */
public class OrderGoods implements Parcelable{
    /**
     * 无退款
     */
    public static final int REFUND_STATUS_NONE = 0;
    /**
     * 申请退款
     */
    public static final int REFUND_STATUS_CREATED = 10;
    /**
     * 退款申请驳回
     */
    public static final int REFUND_STATUS_REJECTED = 20;
    /**
     * 同意退款
     */
    public static final int REFUND_STATUS_AGREED = 30;

    private int amount;
    private long buyerId;
    private boolean commented;
    private int commissionAmount;
    private boolean confirmed;
    private String createTime;
    private int feeRate;
    private long id;
    private long orderId;
    /**
     * price is long while amount and commissionAmount are int, so storing a product of these into
     * an int field needs an explicit cast.
     */
    private long price;
    private long productId;
    private int quantity;
    private int refundStatus;
    private long skuId;
    /**
     * JSON array of Spec definitions that getSpecInfo parses on first use.
     */
    private String specDefine;
    private long discountAmount;
    private String thumbnail;
    private String title;
    /**
     * Not parcelled, so it is null on an instance rebuilt from a Parcel.
     */
    private Order order;
    private Refund refund;
    /**
     * Cache of the parsed specDefine, filled on the first getSpecInfo call. setSpecDefine does not
     * clear it, so later calls keep using the first parse.
     */
    private List<Spec> specsList;
    /**
     * Pairs of the form "specId:valueId" joined by "##", for example "1:5##2:9". Each id must
     * parse as a long.
     */
    private String specs;
    /**
     * This class has no setter for it, and it is not parcelled.
     */
    private String payOrderNumber;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(long buyerId) {
        this.buyerId = buyerId;
    }

    public boolean isCommented() {
        return commented;
    }

    public void setCommented(boolean commented) {
        this.commented = commented;
    }

    public int getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(int commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(int feeRate) {
        this.feeRate = feeRate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSpecDefine() {
        return specDefine;
    }

    public void setSpecDefine(String specDefine) {
        this.specDefine = specDefine;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPayOrderNumber() {
        return payOrderNumber;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Refund getRefund() {
        return refund;
    }

    public void setRefund(Refund refund) {
        this.refund = refund;
    }

    public OrderGoods() {}

    public String getSpecInfo(){
        String specInfo = null;
        // Returns null unless both specDefine and specs are non-empty.
        if(!TextUtils.isEmpty(specDefine)&&!TextUtils.isEmpty(specs)){
            // Parses the definitions only once and reuses the cached list after that.
            if(specsList==null) {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Spec>>(){}.getType();
                specsList = gson.fromJson(specDefine, listType);
            }
            StringBuffer stringBuffer = new StringBuffer();
            String[] specPairs = specs.split("##");
            for(int i=0;i<specPairs.length;i++){
                // A pair without ":" throws ArrayIndexOutOfBoundsException on the next lines. An
                // id that is not numeric makes Long.valueOf throw NumberFormatException.
                String[] spec_values = specPairs[i].split(":");
                long spec = Long.valueOf(spec_values[0]);
                long value = Long.valueOf(spec_values[1]);
                // For example, with spec 1 named Color whose value 5 is Red, spec 2 named Size
                // whose value 9 is L, and specs "1:5##2:9", the result is "Color:Red Size:L " with
                // a trailing space. A spec id missing from the list adds nothing. A matching spec
                // without the value id adds only "Color:".
                for(Spec s:specsList){
                    if(s.getSpecId()==spec){
                        // A spec with an empty name gets no label, but its value name is still
                        // appended.
                        if(!TextUtils.isEmpty(s.getSpec()))
                            stringBuffer.append(s.getSpec()).append(":");
                        for(SpecItem value1:s.getValues()){
                            if(value1.getId()==value){
                                stringBuffer.append(value1.getName()).append(" ");
                                // Stops at the first value whose id matches, so a duplicate value
                                // id adds its name only once.
                                break;
                            }
                        }
                    }
                }
            }
            specInfo = stringBuffer.toString();
        }
        return specInfo;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    /**
     * Reads exactly the fields writeToParcel writes, in the same order and with the same types.
     * Any change to one side must be made to the other as well.
     */
    protected OrderGoods(Parcel in) {
        this.amount = in.readInt();
        this.buyerId = in.readLong();
        this.commented = in.readByte() != 0;
        this.commissionAmount = in.readInt();
        this.confirmed = in.readByte() != 0;
        this.createTime = in.readString();
        this.feeRate = in.readInt();
        this.id = in.readLong();
        this.orderId = in.readLong();
        this.price = in.readLong();
        this.productId = in.readLong();
        this.quantity = in.readInt();
        this.refundStatus = in.readInt();
        this.skuId = in.readLong();
        this.specDefine = in.readString();
        this.thumbnail = in.readString();
        this.title = in.readString();
        // Refund must be Parcelable for writeParcelable to accept it. A null refund is written as
        // null and read back as null.
        this.refund = in.readParcelable(Refund.class.getClassLoader());
        this.specs = in.readString();
        this.discountAmount = in.readLong();
    }

    /**
     * Used by the Android framework to rebuild single instances and arrays. newArray only
     * allocates an array whose slots are null.
     */
    public static final Creator<OrderGoods> CREATOR = new Creator<OrderGoods>() {
        @Override
        public OrderGoods createFromParcel(Parcel source) {
            return new OrderGoods(source);
        }

        @Override
        public OrderGoods[] newArray(int size) {
            return new OrderGoods[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcelled data contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.amount);
        dest.writeLong(this.buyerId);
        // Booleans are written as 1 or 0, and the Parcel constructor reads any nonzero byte as
        // true.
        dest.writeByte(this.commented ? (byte) 1 : (byte) 0);
        dest.writeInt(this.commissionAmount);
        dest.writeByte(this.confirmed ? (byte) 1 : (byte) 0);
        dest.writeString(this.createTime);
        dest.writeInt(this.feeRate);
        dest.writeLong(this.id);
        dest.writeLong(this.orderId);
        dest.writeLong(this.price);
        dest.writeLong(this.productId);
        dest.writeInt(this.quantity);
        dest.writeInt(this.refundStatus);
        dest.writeLong(this.skuId);
        dest.writeString(this.specDefine);
        dest.writeString(this.thumbnail);
        dest.writeString(this.title);
        // flags are passed on so the nested Refund is written under the same parcelling conditions
        // as this item.
        dest.writeParcelable(this.refund, flags);
        dest.writeString(this.specs);
        dest.writeLong(this.discountAmount);
    }

    public long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(long discountAmount) {
        this.discountAmount = discountAmount;
    }
}
