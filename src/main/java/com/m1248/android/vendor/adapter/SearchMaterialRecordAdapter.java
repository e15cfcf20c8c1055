/*
 * Lists past material search keywords, one per row. The header, which holds the clear control, is
 * visible only on the first row. The adapter is built with a ClearClickListener, and a tap on the
 * clear view calls it. The callback carries no row or keyword, so the listener cannot tell which
 * row was tapped.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.materialV2.MaterialSearchRecord;
import com.midatia.common.base.BaseListAdapter;

public class SearchMaterialRecordAdapter extends BaseListAdapter {

  @Override
  public void bindViewHolder(int viewType, BaseListAdapter.ViewHolder holder, int position, Object data) {
    bindView(viewType, (ViewHolder) holder, position, (MaterialSearchRecord) data);
  }

  @Override
  public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
    return createHolderPair(viewType, position, parent);
  }

  static class ViewHolder extends BaseListAdapter.ViewHolder {

    // views
    @BindView(R.id.tv_clear)
    View clear;
    @BindView(R.id.ly_top)
    View top;
    @BindView(R.id.tv_value)
    TextView value;

    // ctr
    public ViewHolder(View itemView, int viewType) {
      super(itemView, viewType);
    }
  }

  // events
  private ClearClickListener clearListener;

  /**
   * The listener may be null; taps on clear then do nothing.
   */
  public SearchMaterialRecordAdapter(ClearClickListener clearListener) {
    super();
    this.clearListener = clearListener;
  }

  public void bindView(int viewType, ViewHolder holder, int position, MaterialSearchRecord data) {
    // header only on the first row
    holder.top.setVisibility(position > 0 ? View.GONE : View.VISIBLE);
    // Sets the keyword on every bind, so a recycled row never shows the previous row's keyword.
    holder.value.setText(data.getKeyword());
    // clear
    holder.clear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (clearListener != null) {
          clearListener.onClickClear();
        }
      }
    });
  }

  public ViewHolder createHolderPair(int viewType, int itemId, ViewGroup parent) {
    // views
    View itemView = inflateView(parent, R.layout.list_cell_search_material_record);
    // pair
    return new ViewHolder(itemView, viewType);
  }

  // interface
  public interface ClearClickListener {
    /**
     * Called on the UI thread from the click handler, with no argument.
     */
    void onClickClear();
  }

}
