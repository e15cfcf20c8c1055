/*
 * Butter Knife binding that finds the required web_view in source, casts it to WebView and assigns
 * it to the fragment's mWebView, failing with a message naming the field if it is missing. unbind
 * clears that field and the fragment reference, and may be called once.
 */
package com.m1248.android.vendor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class WholesaleProductDetailWebFragment_ViewBinding implements Unbinder {
  private WholesaleProductDetailWebFragment target;

  @UiThread
  public WholesaleProductDetailWebFragment_ViewBinding(WholesaleProductDetailWebFragment target,
      View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholesaleProductDetailWebFragment target = this.target;
    // A second unbind call fails here because the reference was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
