/*
 * Looks up the thirteen views of a goods comment row, assigns them to
 * GoodsDetailCommentAdapter.ViewHolder, and clears them all on unbind. Most lookups cast to their
 * declared widget type, while the four split views are fetched as plain View through
 * findRequiredView. Any id missing from the layout makes the constructor throw, and a second
 * unbind throws because the stored holder is already null.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.RatingBar;

public class GoodsDetailCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailCommentAdapter.ViewHolder holder;

  @UiThread
  public GoodsDetailCommentAdapter$ViewHolder_ViewBinding(GoodsDetailCommentAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;
    holder.spec = Utils.findRequiredViewAsType(view, R.id.tv_spec, "field 'spec'", TextView.class);
    holder.name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'name'", TextView.class);
    holder.content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'content'", TextView.class);
    holder.date = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'date'", TextView.class);
    holder.type = Utils.findRequiredViewAsType(view, R.id.tv_type, "field 'type'", TextView.class);
    holder.like = Utils.findRequiredViewAsType(view, R.id.tv_like, "field 'like'", TextView.class);
    holder.reply = Utils.findRequiredViewAsType(view, R.id.tv_reply, "field 'reply'", TextView.class);
    // This RatingBar is the app's own widget class rather than the platform one, so the layout
    // must use that class for the cast to succeed.
    holder.rbBar = Utils.findRequiredViewAsType(view, R.id.rb_score, "field 'rbBar'", RatingBar.class);
    // The split views need no cast, so any view type in the layout is accepted for these four ids.
    holder.splitBig = Utils.findRequiredView(view, R.id.split_big, "field 'splitBig'");
    holder.splitShort = Utils.findRequiredView(view, R.id.split_short, "field 'splitShort'");
    holder.splitLong1 = Utils.findRequiredView(view, R.id.split_long_1, "field 'splitLong1'");
    holder.splitLong2 = Utils.findRequiredView(view, R.id.split_long_2, "field 'splitLong2'");
    holder.mImageContainer = Utils.findRequiredViewAsType(view, R.id.image_container, "field 'mImageContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailCommentAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Each field nulled here matches one assignment in the constructor, so a newly bound field
    // needs a line in both places.
    holder.spec = null;
    holder.name = null;
    holder.content = null;
    holder.date = null;
    holder.type = null;
    holder.like = null;
    holder.reply = null;
    holder.rbBar = null;
    holder.splitBig = null;
    holder.splitShort = null;
    holder.splitLong1 = null;
    holder.splitLong2 = null;
    holder.mImageContainer = null;
  }
}
