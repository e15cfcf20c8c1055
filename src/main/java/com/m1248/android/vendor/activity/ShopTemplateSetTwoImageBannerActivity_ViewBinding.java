/*
 * Connects the two-column ad activity to its layout. It finds each required view by id, stores it
 * in the activity's fields, and attaches debouncing click listeners that forward slot taps to
 * clickImage and link taps to clickLink. The four clickable views are also kept here so unbind can
 * detach their listeners; unbind then drops every field reference and may run only once.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class ShopTemplateSetTwoImageBannerActivity_ViewBinding implements Unbinder {
  private ShopTemplateSetTwoImageBannerActivity target;

  /**
   * Clickable views kept here only so that unbind can still reach them to remove their listeners
   * after the activity's fields are cleared.
   */
  private View leftView;
  private View rightView;
  private View linkLeftView;
  private View linkRightView;

  @UiThread
  public ShopTemplateSetTwoImageBannerActivity_ViewBinding(
      ShopTemplateSetTwoImageBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTemplateSetTwoImageBannerActivity_ViewBinding(
      final ShopTemplateSetTwoImageBannerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_left, "field 'left' and method 'clickImage'");
    target.left = view;
    leftView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts
    // one picker instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "field 'right' and method 'clickImage'");
    target.right = view;
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickImage(v);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_link_left, "field 'linkLeft' and method 'clickLink'");
    // The link views are first found untyped for the listener and then cast to TextView for the
    // field; a view of the wrong type fails here, with the field name in the message.
    target.linkLeft = Utils.castView(view, R.id.tv_link_left, "field 'linkLeft'", TextView.class);
    linkLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLink(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link_right, "field 'linkRight' and method 'clickLink'");
    target.linkRight = Utils.castView(view, R.id.tv_link_right, "field 'linkRight'", TextView.class);
    linkRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLink(v);
      }
    });
    target.emptyLeft = Utils.findRequiredViewAsType(source, R.id.tv_empty_left, "field 'emptyLeft'", TextView.class);
    target.emptyRight = Utils.findRequiredViewAsType(source, R.id.tv_empty_right, "field 'emptyRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTemplateSetTwoImageBannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.linkLeft = null;
    target.linkRight = null;
    target.emptyLeft = null;
    target.emptyRight = null;

    // The listeners hold target, so detaching them keeps a later click from calling into the
    // unbound activity.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    linkLeftView.setOnClickListener(null);
    linkLeftView = null;
    linkRightView.setOnClickListener(null);
    linkRightView = null;
  }
}
