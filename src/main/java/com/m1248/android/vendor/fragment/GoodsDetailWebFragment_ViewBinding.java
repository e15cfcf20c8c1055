/*
 * Binds and clears GoodsDetailWebFragment's WebView field for ButterKnife: the constructor looks
 * up the required view by id, and unbind sets the field back to null.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class GoodsDetailWebFragment_ViewBinding implements Unbinder {
  private GoodsDetailWebFragment fragment;

  @UiThread
  public GoodsDetailWebFragment_ViewBinding(GoodsDetailWebFragment fragment, View source) {
    this.fragment = fragment;
    fragment.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailWebFragment fragment = this.fragment;
    // A second unbind throws, because the first one already cleared the fragment reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");

    this.fragment = null;

    fragment.mWebView = null;
  }
}
