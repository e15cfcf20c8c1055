/*
 * View side of review publishing: it supplies API services and gets the success callback.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface CommentPublishView extends ApiServiceProvider {
    void executeOnSubmitSuccess();
}
