/*
 * Wires MainMeFragment to its inflated layout. The constructor looks up each required view in
 * source, assigns the fragment's bound fields, and attaches click listeners that call the matching
 * fragment handler. Views that carry a listener are also kept in fields of this object, so unbind
 * can detach them later. unbind clears the fragment's view fields and every listener, and a second
 * call throws. Lookups run in a fixed order, and any missing or wrongly typed view makes the
 * constructor fail at that point.
 */
package com.m1248.android.vendor.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.DampingScrollView;
import com.m1248.android.vendor.widget.LayoutImageView;

public class MainMeFragment_ViewBinding implements Unbinder {
  private MainMeFragment target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener; the
   * view is not otherwise used.
   */
  private View view2131755266;

  private View view2131755742;

  private View view2131755741;

  private View view2131755743;

  private View view2131755744;

  private View view2131755482;

  private View view2131755745;

  private View view2131755391;

  private View view2131755736;

  private View view2131755737;

  private View view2131755738;

  @UiThread
  public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message names if the id is absent from the layout.
    // The avatar serves as both a field and a click source, so it is found once and cast
    // separately.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'clickAvatar'");
    // castView checks the found view against SimpleDraweeView and fails with the field description
    // if the type differs.
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    view2131755266 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar();
      }
    });
    // These four views have no click handler, so each is looked up and cast in one step and is not
    // kept in this object.
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", DampingScrollView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", LayoutImageView.class);
    target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
    // From here on, each view is bound only for its click method; the fragment has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ly_bind, "method 'clickBind'");
    view2131755742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_wholesale_order, "method 'clickWholesaleOrder'");
    view2131755741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWholesaleOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_address, "method 'clickAddress'");
    view2131755743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_service, "method 'clickService'");
    view2131755744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_info, "method 'clickInfo'");
    view2131755482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_settings, "method 'clickSettings'");
    view2131755745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_order_all, "method 'clickOrderAll'");
    view2131755391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfk, "method 'clickOrderDFK'");
    view2131755736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderDFK();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_dfh, "method 'clickOrderDFH'");
    view2131755737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderDFH();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_yfh, "method 'clickOrderYFH'");
    view2131755738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOrderYFH();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMeFragment target = this.target;
    // A null target means unbind has already run, and throwing keeps a double unbind from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the fragment
    // afterward.
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // lives on.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.scroll = null;
    target.mIvBg = null;
    target.status = null;

    // Each listener's anonymous class captures the fragment, so detaching it drops the view's
    // reference back to the fragment.
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755742.setOnClickListener(null);
    view2131755742 = null;
    view2131755741.setOnClickListener(null);
    view2131755741 = null;
    view2131755743.setOnClickListener(null);
    view2131755743 = null;
    view2131755744.setOnClickListener(null);
    view2131755744 = null;
    view2131755482.setOnClickListener(null);
    view2131755482 = null;
    view2131755745.setOnClickListener(null);
    view2131755745 = null;
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
    view2131755736.setOnClickListener(null);
    view2131755736 = null;
    view2131755737.setOnClickListener(null);
    view2131755737 = null;
    view2131755738.setOnClickListener(null);
    view2131755738 = null;
  }
}
