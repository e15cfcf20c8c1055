/*
 * Finds the four text views of an order row by id and assigns them to the holder, then nulls them
 * on unbind. A second unbind throws because the stored target is already null.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The notice binding also looks up tv_detail, so both row layouts must define this id, each in
    // its own layout.
    target.detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'detail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.date = null;
    target.title = null;
    target.detail = null;
  }
}
