/*
 * View contract that adds nothing to the API service provider it extends.
 */
package com.m1248.android.vendor.misc;

import com.m1248.android.vendor.base.mvp.ApiServiceProvider;

public interface MiscView extends ApiServiceProvider {

}
