/*
 * Binds the six views of a needs-comment order row from the given root view into the holder, and
 * clears them on unbind. unbind nulls the stored target first, so calling it twice throws.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;

public class NeedCommentOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NeedCommentOrderAdapter.ViewHolder target;

  @UiThread
  public NeedCommentOrderAdapter$ViewHolder_ViewBinding(NeedCommentOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'icon'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    // The two buttons are looked up as plain View with no class check. The other lookups also
    // check the class and throw on a mismatch or a missing id.
    target.yellow = Utils.findRequiredView(source, R.id.btn_yellow, "field 'yellow'");
    target.gray = Utils.findRequiredView(source, R.id.btn_gray, "field 'gray'");
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedCommentOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.yellow = null;
    target.gray = null;
    target.price = null;
    target.num = null;
  }
}
