/*
 * Declares the partner-application actions: request a verification code for a mobile number, then
 * submit the filled-in form.
 */
package com.m1248.android.vendor.account;

import com.m1248.android.vendor.base.mvp.PresenterHost;

public interface ApplyPartnerPresenter extends PresenterHost<ApplyPartnerView> {
    void sendRegCode(String headMobile);

    void submitApply(String streetName, String detailAddress, String partnerName, int gender, int majorCateId, int minorCateId, String mobile, String regCode);
}
