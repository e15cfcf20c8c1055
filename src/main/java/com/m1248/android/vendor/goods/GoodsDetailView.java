/*
 * Declares the contract for a goods detail screen that hosts a GoodsDetailView2 presenter. It
 * covers screen lifecycle hooks, setting and reading the detail arguments, the loaded goods detail
 * with its partner shop and owner, favorite and visibility state, and the getters used to build
 * share text, title and URL.
 */
package com.m1248.android.vendor.goods;

import android.content.Context;

import com.m1248.android.vendor.api.result.GetGoodsDetailResult;
import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.shop.PartnerShop;

public interface GoodsDetailView extends PresenterHost<GoodsDetailView2> {

    void setArgs(GoodsDetailArgs args);

    void updateStatus(int fav, int comment, boolean reproduce);

    void onCreateView();

    void onDestroyView();

    void onResume();

    long getStartTime();

    long getEndTime();

    GetGoodsDetailResult getGoodsDetail();

    boolean isFavorite();

    void showDetailContent();

    PartnerShop getPartnerShop();

    String buildShareText(Context context);

    void refreshDetail();

    String getTitle2();

    String getShareUrl2();

    GoodsDetailArgs getArgs();

    boolean isLoaded();

    boolean isOwner();

    void onPause();

    boolean isVisible();

    void onStart();

    String getDescription();
}
