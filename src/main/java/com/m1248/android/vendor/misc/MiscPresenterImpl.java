/*
 * Presenter with no behaviour beyond what the base presenter provides.
 */
package com.m1248.android.vendor.misc;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;

public class MiscPresenterImpl extends MvpBasePresenter<MiscView> implements MiscPresenter{
}
