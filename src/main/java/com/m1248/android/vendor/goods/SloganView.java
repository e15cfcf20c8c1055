/*
 * Receives the slogan loaded from the server and the slogan just saved, as SloganPresenter reports
 * them.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface SloganView extends ApiServiceProvider {
    void executeOnLoadSlogan(String slogan);

    void executeOnSaveSuccess(String slogan);

}
