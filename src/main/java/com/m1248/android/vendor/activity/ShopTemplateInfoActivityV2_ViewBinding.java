/*
 * Connects ShopTemplateInfoActivityV2 to its layout by filling five view fields of the activity
 * and wiring five clickable views to activity methods through debouncing listeners. The clickable
 * views are also kept in this object's own fields so unbind can detach their listeners later.
 * Binding happens once, in the constructor, and unbind clears every reference it set, so it may
 * run only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class ShopTemplateInfoActivityV2_ViewBinding implements Unbinder {
  private ShopTemplateInfoActivityV2 target;

  private View submitView;

  private View setAdView;

  private View bgView;

  private View goodsListStyleView;

  private View previewView;

  @UiThread
  public ShopTemplateInfoActivityV2_ViewBinding(ShopTemplateInfoActivityV2 target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content; a missing required view throws an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateInfoActivityV2_ViewBinding(final ShopTemplateInfoActivityV2 target,
      View source) {
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", SimpleDraweeView.class);
    target.mTvProductStyle = Utils.findRequiredViewAsType(source, R.id.tv_product_style, "field 'mTvProductStyle'", TextView.class);
    target.mTvADType = Utils.findRequiredViewAsType(source, R.id.tv_ad_type, "field 'mTvADType'", TextView.class);
    target.mIvPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mIvPreview'", SimpleDraweeView.class);
    // The submit view is both a field and a click target, so it is looked up once as a plain View,
    // then cast, and the same instance is kept in submitView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'clickSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // Repeat taps that arrive before the first has been handled are ignored, so clickSubmit is not
    // run twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    // The other four views are click targets only; each reuses the local variable but keeps its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.ly_set_ad, "method 'clickSetAD'");
    setAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetAD();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_bg, "method 'clickBG'");
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBG();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_goods_list_style, "method 'clickGoodsListStyle'");
    goodsListStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoodsListStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'clickPreview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateInfoActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBg = null;
    target.mTvProductStyle = null;
    target.mTvADType = null;
    target.mIvPreview = null;
    target.mTvSubmit = null;

    // Listeners are removed as well as references dropped, because each anonymous listener
    // captures the activity.
    submitView.setOnClickListener(null);
    submitView = null;
    setAdView.setOnClickListener(null);
    setAdView = null;
    bgView.setOnClickListener(null);
    bgView = null;
    goodsListStyleView.setOnClickListener(null);
    goodsListStyleView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
