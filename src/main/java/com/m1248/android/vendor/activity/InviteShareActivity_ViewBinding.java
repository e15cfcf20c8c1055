/*
 * Connects InviteShareActivity to its layout. The QR image is bound to mIvQRCode with a long-click
 * listener that forwards to clickLongQRCode, tv_invite_code fills mTvInviteCode, and tv_invite
 * gets a debounced click that calls clickInvite. qrCodeView and inviteView keep the views that
 * carry listeners, so unbind can remove them. unbind clears every field and throws
 * IllegalStateException if called again.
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

public class InviteShareActivity_ViewBinding implements Unbinder {
  private InviteShareActivity target;

  private View qrCodeView;
  private View inviteView;

  @UiThread
  public InviteShareActivity_ViewBinding(InviteShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareActivity_ViewBinding(final InviteShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'mIvQRCode' and method 'clickLongQRCode'");
    target.mIvQRCode = Utils.castView(view, R.id.iv_qrcode, "field 'mIvQRCode'", SimpleDraweeView.class);
    qrCodeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's return value is passed through, so the long press is consumed exactly
        // when clickLongQRCode returns true.
        return target.clickLongQRCode();
      }
    });
    target.mTvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mTvInviteCode'", TextView.class);
    // tv_invite has no field, only a click method, so it is fetched with findRequiredView and kept
    // just for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'clickInvite'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInvite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQRCode = null;
    target.mTvInviteCode = null;

    // Listeners are removed as well as fields, because each anonymous listener holds the final
    // target activity.
    qrCodeView.setOnLongClickListener(null);
    qrCodeView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
