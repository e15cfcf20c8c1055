/*
 * Looks up the four views of a notice row by id in the given root view, stores them in the
 * holder's fields, and clears those fields again on unbind. unbind works only once: it nulls the
 * stored target first, so a second call finds null and throws.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class MessageListAdapter$NVH_ViewBinding implements Unbinder {
  private MessageListAdapter.NVH target;

  @UiThread
  public MessageListAdapter$NVH_ViewBinding(MessageListAdapter.NVH target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the inflated layout lacks the id or the view there
    // has another class.
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'image'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.goDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'goDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.NVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.image = null;
    target.time = null;
    target.goDetail = null;
  }
}
