/*
 * Presenter contract for publishing a review of one ordered item, with a star count, text, images
 * and an anonymity flag.
 */
package com.m1248.android.vendor.mvp;

import com.m1248.android.vendor.base.mvp.PresenterHost;
import com.m1248.android.vendor.model.order.OrderGoods;

import java.util.ArrayList;

public interface CommentPublishContract extends PresenterHost<CommentPublishView>{
    void publishComment2(OrderGoods orderGoods, int starCount, String content, ArrayList<String> localImages, boolean anonymous);
}
