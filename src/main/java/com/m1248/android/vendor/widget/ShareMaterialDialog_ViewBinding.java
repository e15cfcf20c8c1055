/*
 * Binds a ShareMaterialDialog to its views by id. Typed fields are filled, click listeners that
 * forward to the dialog's handlers are attached, and each clickable view is remembered so unbind
 * can detach it. tvEarn is bound as a field with no listener, while the multi-image, friend and
 * weibo views get only a listener. Construction belongs on the UI thread after the dialog's
 * content exists, and unbind works once, throwing IllegalStateException if it is repeated.
 */
package com.m1248.android.vendor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.base.R;

public class ShareMaterialDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that to reject a second call.
   */
  private ShareMaterialDialog target;

  private View qqView;
  private View qzoneView;
  private View circleView;
  private View copyView;
  private View multiImageView;
  private View friendView;
  private View weiboView;

  @UiThread
  public ShareMaterialDialog_ViewBinding(ShareMaterialDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareMaterialDialog_ViewBinding(final ShareMaterialDialog target, View source) {
    this.target = target;

    View view;
    // Ids come from the base module's R, the same resources the dialog inflates its layout from. A
    // missing id throws, and the description text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'qq' and method 'clickWechatQQ'");
    target.qq = Utils.castView(view, R.id.tv_qq, "field 'qq'", TextView.class);
    qqView = view;
    // Debouncing suppresses a repeated click that lands before the listener is re-enabled on the
    // main thread, so one tap triggers one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qzone, "field 'qzone' and method 'clickWechatQZONE'");
    target.qzone = Utils.castView(view, R.id.tv_qzone, "field 'qzone'", TextView.class);
    qzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatQZONE();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_circle, "field 'circle' and method 'clickWechatCircle'");
    target.circle = Utils.castView(view, R.id.tv_wechat_circle, "field 'circle'", TextView.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatCircle();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'copy' and method 'clickWechatCopy'");
    // copy is a plain View field, so no type check is done.
    target.copy = view;
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatCopy();
      }
    });
    // findRequiredViewAsType does the lookup and the TextView type check in one call. tvEarn needs
    // no click handling, so no View is stored for it.
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    // Multi-image has no dialog field, so the reference kept here is the only one used to clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_multi_image, "method 'clickMulti'");
    multiImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMulti();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_firend, "method 'clickWechatFriend'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weibo, "method 'clickWechatWeonp'");
    weiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatWeonp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMaterialDialog target = this.target;
    // target is set to null right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qq = null;
    target.qzone = null;
    target.circle = null;
    target.copy = null;
    target.tvEarn = null;

    // Each listener captures the dialog. Removing it before dropping the view breaks the link from
    // the view back to the dialog.
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    multiImageView.setOnClickListener(null);
    multiImageView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}
