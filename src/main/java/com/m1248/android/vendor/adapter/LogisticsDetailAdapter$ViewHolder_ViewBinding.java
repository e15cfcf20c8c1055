/*
 * Binds a LogisticsDetailAdapter.ViewHolder to one track row. The constructor finds seven required
 * views by id in the source view and assigns them to the holder: three are typed as ImageView or
 * TextView and four as plain View. unbind clears all seven and drops the holder.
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

public class LogisticsDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LogisticsDetailAdapter.ViewHolder target;

  @UiThread
  public LogisticsDetailAdapter$ViewHolder_ViewBinding(LogisticsDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks that id, so the layout inflated
    // for track rows must contain all seven ids.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.dotCircle = Utils.findRequiredViewAsType(source, R.id.dot_circle, "field 'dotCircle'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'desc'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.splitContent = Utils.findRequiredView(source, R.id.rl_split, "field 'splitContent'");
    target.content = Utils.findRequiredView(source, R.id.ly_content, "field 'content'");
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailAdapter.ViewHolder target = this.target;
    // Throws if unbind runs a second time, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.dotCircle = null;
    target.desc = null;
    target.time = null;
    target.splitContent = null;
    target.content = null;
    target.container = null;
  }
}
