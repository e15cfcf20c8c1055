/*
 * Finds the twelve views of a note row by id and assigns them to the holder, covering author,
 * text, images, product block and actions. unbind nulls them all and throws if bindings were
 * already cleared.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.MultiImageView;

public class NoteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoteListAdapter.ViewHolder target;

  @UiThread
  public NoteListAdapter$ViewHolder_ViewBinding(NoteListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", SimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.media = Utils.findRequiredViewAsType(source, R.id.iv_media, "field 'media'", ImageView.class);
    // MultiImageView is a widget of this app, so the layout must declare that exact class under
    // multi_image or the lookup throws.
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multi_image, "field 'multiImageView'", MultiImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'productPrice'", TextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'productTitle'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'productImage'", SimpleDraweeView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'share'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'delete'", TextView.class);
    // The product block is bound as a plain View, because the adapter only changes its visibility.
    target.product = Utils.findRequiredView(source, R.id.ly_product, "field 'product'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.media = null;
    target.multiImageView = null;
    target.productPrice = null;
    target.productTitle = null;
    target.productImage = null;
    target.share = null;
    target.delete = null;
    target.product = null;
  }
}
