/*
 * Carries a product id, a partner product id, an int origin code, two flags and a target id as a
 * Parcelable, so they can be passed between Android components.
 */
package com.m1248.android.vendor.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsDetailArgs implements Parcelable {
    private long productId;
    private long partnerProductId;
    private boolean fromAgent;
    private boolean hasProxy;
    private long targetId;
    private int from;

    public GoodsDetailArgs() {

    }

    /**
     * The read order is productId, partnerProductId, from, fromAgent, hasProxy, targetId. It
     * differs from the field declaration order but must match writeToParcel exactly; the booleans
     * come back from single 1/0 bytes.
     */
    protected GoodsDetailArgs(Parcel in) {
        productId = in.readLong();
        partnerProductId = in.readLong();
        from = in.readInt();
        fromAgent = in.readByte() != 0;
        hasProxy = in.readByte() != 0;
        targetId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(productId);
        dest.writeLong(partnerProductId);
        dest.writeInt(from);
        dest.writeByte((byte) (fromAgent ? 1 : 0));
        dest.writeByte((byte) (hasProxy ? 1 : 0));
        dest.writeLong(targetId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android calls this to rebuild instances and arrays from a parcel.
     */
    public static final Creator<GoodsDetailArgs> CREATOR = new Creator<GoodsDetailArgs>() {
        @Override
        public GoodsDetailArgs createFromParcel(Parcel in) {
            return new GoodsDetailArgs(in);
        }

        @Override
        public GoodsDetailArgs[] newArray(int size) {
            return new GoodsDetailArgs[size];
        }
    };

    /**
     * Sets every field except partnerProductId, which stays 0 unless setPartnerProductId is
     * called. The parameter order puts from before the two flags.
     */
    public GoodsDetailArgs(long productId,int from,boolean fromAgent,boolean hasProxy,long targetId){
        this.productId = productId;
        this.from = from;
        this.fromAgent = fromAgent;
        this.hasProxy = hasProxy;
        this.targetId = targetId;
    }

    public boolean isFromAgent() {
        return fromAgent;
    }

    public void setFromAgent(boolean fromAgent) {
        this.fromAgent = fromAgent;
    }

    public boolean isHasProxy() {
        return hasProxy;
    }

    public void setHasProxy(boolean hasProxy) {
        this.hasProxy = hasProxy;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getPartnerProductId() {
        return partnerProductId;
    }

    public void setPartnerProductId(long partnerProductId) {
        this.partnerProductId = partnerProductId;
    }
}
