/*
 * Finds the clear control, the top header and the keyword text of a search-record row in the row's
 * root view, stores them in the holder, and nulls them on unbind. A second unbind throws
 * IllegalStateException, because the first call clears the holder reference.
 */
package com.m1248.android.vendor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class SearchMaterialRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchMaterialRecordAdapter.ViewHolder target;

  @UiThread
  public SearchMaterialRecordAdapter$ViewHolder_ViewBinding(
      SearchMaterialRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // clear and top are looked up without a type check, since the holder keeps them as plain View.
    target.clear = Utils.findRequiredView(source, R.id.tv_clear, "field 'clear'");
    target.top = Utils.findRequiredView(source, R.id.ly_top, "field 'top'");
    target.value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMaterialRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clear = null;
    target.top = null;
    target.value = null;
  }
}
