/*
 * Connects a ShareDialog to its inflated views through ButterKnife. The constructor looks up each
 * required view by id and stores a typed or plain View reference in the dialog's fields. It also
 * attaches debouncing click listeners that forward to the dialog's click methods. The binding
 * keeps its own reference to every view that got a listener, so unbind can detach those listeners
 * later. Construction belongs on the UI thread after the dialog has its content, and unbind may be
 * called only once, since a second call throws IllegalStateException.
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

public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ShareDialog target;

  /**
   * Views kept only so unbind can clear their click listeners; several of them are also stored in
   * the dialog's own fields.
   */
  private View qqView;
  private View qzoneView;
  private View circleView;
  private View multiImageView;
  private View copyView;
  private View copy2View;
  private View clientView;
  private View contactView;
  private View qq2View;
  private View friendView;
  private View weiboView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set and getWindow() must return a window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'qq' and method 'clickWechatQQ'");
    // castView throws if the found view is not a TextView, rather than leaving a wrong type in the
    // field.
    target.qq = Utils.castView(view, R.id.tv_qq, "field 'qq'", TextView.class);
    qqView = view;
    // DebouncingOnClickListener ignores clicks that arrive again before it is re-enabled on the
    // main thread, so a fast double tap calls clickWechatQQ once.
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
    view = Utils.findRequiredView(source, R.id.tv_multi_image, "field 'multiImage' and method 'clickMultiImage'");
    // multiImage is held as a plain View, so no cast or type check is done.
    target.multiImage = view;
    multiImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMultiImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'copy' and method 'clickWechatCopy'");
    target.copy = view;
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatCopy();
      }
    });
    // copy2 runs the same clickWechatCopy handler as copy, giving two entry points to one action.
    view = Utils.findRequiredView(source, R.id.tv_copy_2, "field 'copy2' and method 'clickWechatCopy'");
    target.copy2 = view;
    copy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client, "field 'client' and method 'clickClient'");
    target.client = view;
    clientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'contact' and method 'clickContact'");
    target.contact = view;
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickContact();
      }
    });
    // qq2 also routes to clickWechatQQ, the same as qq.
    view = Utils.findRequiredView(source, R.id.tv_qq_2, "field 'qq2' and method 'clickWechatQQ'");
    target.qq2 = view;
    qq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWechatQQ();
      }
    });
    // These views get a field but no click listener, so no View reference is kept for them in this
    // binding.
    target.empty21 = Utils.findRequiredView(source, R.id.tv_empty_2_1, "field 'empty21'");
    target.empty22 = Utils.findRequiredView(source, R.id.tv_empty_2_2, "field 'empty22'");
    target.empty31 = Utils.findRequiredView(source, R.id.tv_empty_3_1, "field 'empty31'");
    target.empty32 = Utils.findRequiredView(source, R.id.tv_empty_3_2, "field 'empty32'");
    target.empty33 = Utils.findRequiredView(source, R.id.tv_empty_3_3, "field 'empty33'");
    target.lineThree = Utils.findRequiredView(source, R.id.ly_line_three, "field 'lineThree'");
    // Friend and weibo views have only a click handler and no field on the dialog, so the
    // reference held here is the only one used to detach them.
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
    ShareDialog target = this.target;
    // Guards against a double unbind: target is cleared on the next line, so a second call finds
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields drops its references to the views.
    target.qq = null;
    target.qzone = null;
    target.circle = null;
    target.multiImage = null;
    target.copy = null;
    target.copy2 = null;
    target.client = null;
    target.contact = null;
    target.qq2 = null;
    target.empty21 = null;
    target.empty22 = null;
    target.empty31 = null;
    target.empty32 = null;
    target.empty33 = null;
    target.lineThree = null;

    // Listeners are removed before the references are dropped. The anonymous listeners capture
    // target, so leaving them attached would keep the dialog reachable from its views.
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    multiImageView.setOnClickListener(null);
    multiImageView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    copy2View.setOnClickListener(null);
    copy2View = null;
    clientView.setOnClickListener(null);
    clientView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    qq2View.setOnClickListener(null);
    qq2View = null;
    friendView.setOnClickListener(null);
    friendView = null;
    weiboView.setOnClickListener(null);
    weiboView = null;
  }
}
