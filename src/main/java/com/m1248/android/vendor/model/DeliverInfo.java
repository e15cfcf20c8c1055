/*
 * Collects what the vendor enters to ship one order: the serial number, the express number, a
 * remark and the consignee. It has setters only, so the caller fills it and then hands it on
 * whole.
 */
package com.m1248.android.vendor.model;

import com.m1248.android.vendor.model.address.Consignee;

/**
 * One order to deliver: the consignee, express number and remark.
 */
public class DeliverInfo {

    private String serialNumber;
    private String expressNumber;
    private String remark;
    private Consignee consignee;

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setExpressNumber(String expressNumber) {
        this.expressNumber = expressNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setConsignee(Consignee consignee) {
        this.consignee = consignee;
    }
}
