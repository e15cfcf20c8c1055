/*
 * Screen callback receiving the loaded member info; it also creates API services.
 */
package com.m1248.android.vendor.account;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;
import com.m1248.android.vendor.model.MemberLigthInfo;

public interface MemberInfoView extends ApiServiceProvider {
    void executeOnLoadInfo(MemberLigthInfo data);
}
