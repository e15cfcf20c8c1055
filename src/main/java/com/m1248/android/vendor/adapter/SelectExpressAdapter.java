/*
 * Shows one express option per row as plain name text. createViewHolder inflates the
 * select-express cell, and bindViewHolder casts each item to Express and writes its name into the
 * holder. An item of any other type makes the cast throw ClassCastException.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.Express;
import com.midatia.common.base.BaseListAdapter;

public class SelectExpressAdapter extends BaseListAdapter {

  @Override
  public void bindViewHolder(int viewType, BaseListAdapter.ViewHolder holder, int position, Object data) {
    bindView(viewType, (ViewHolder) holder, position, (Express) data);
  }

  @Override
  public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
    return createHolderPair(viewType, position, parent);
  }

    static class ViewHolder extends BaseListAdapter.ViewHolder {
    @BindView(R.id.tv_name)
    TextView name;

    public ViewHolder(View itemView, int viewType) {
      super(itemView, viewType);
    }
  }

  public void bindView(int viewType, ViewHolder holder, int position, Express express){
    // Only the name is shown, so any other fields of Express have no effect on the row.
    holder.name.setText(express.getName());
  }

  /**
   * itemId receives the row position passed in by createViewHolder.
   */
  public ViewHolder createHolderPair(int viewType, int itemId, ViewGroup parent) {
    View itemView = inflateView(parent, R.layout.list_cell_select_express);
    return new ViewHolder(itemView, viewType);
  }


}
