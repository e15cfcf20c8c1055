/*
 * Binds a MaterialListAdapter.ViewHolder to one material row. The constructor finds fourteen
 * required views by id in the source view and assigns them to the holder's fields. The views are
 * typed as ImageView, TextView or MultiImageView where the holder declares those types, and as
 * plain View for the share, delete, edit and product areas. unbind then sets all fourteen fields
 * to null and forgets the holder.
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
import com.m1248.android.vendor.widget.MultiImageView;

public class MaterialListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MaterialListAdapter.ViewHolder target;

  @UiThread
  public MaterialListAdapter$ViewHolder_ViewBinding(MaterialListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id, and the quoted field description passed
    // alongside is used to name the missing field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'video'", TextView.class);
    target.videoLink = Utils.findRequiredViewAsType(source, R.id.tv_video_link, "field 'videoLink'", TextView.class);
    target.multiImageView = Utils.findRequiredViewAsType(source, R.id.multi_image, "field 'multiImageView'", MultiImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'productPrice'", TextView.class);
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'productTitle'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'productImage'", ImageView.class);
    target.share = Utils.findRequiredView(source, R.id.iv_share, "field 'share'");
    target.delete = Utils.findRequiredView(source, R.id.iv_delete, "field 'delete'");
    target.edit = Utils.findRequiredView(source, R.id.iv_edit, "field 'edit'");
    target.product = Utils.findRequiredView(source, R.id.ly_product, "field 'product'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.video = null;
    target.videoLink = null;
    target.multiImageView = null;
    target.productPrice = null;
    target.productTitle = null;
    target.productImage = null;
    target.share = null;
    target.delete = null;
    target.edit = null;
    target.product = null;
  }
}
