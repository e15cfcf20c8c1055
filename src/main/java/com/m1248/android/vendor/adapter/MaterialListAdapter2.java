/*
 * Adapter that supplies list rows for Material items to the shared BaseListAdapter base. Each row
 * is inflated from the list_cell_client layout and wrapped in a MaterialViewHolder, while the
 * binding step writes nothing to the row's views.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.material.Material;
import com.midatia.common.base.BaseListAdapter;

public class MaterialListAdapter2 extends BaseListAdapter<Material, MaterialListAdapter2.MaterialViewHolder> {
    @Override
    public void bindViewHolder(int position, MaterialViewHolder holder, int itemViewType, Material data) {

    }

    @Override
    public MaterialViewHolder createViewHolder(int itemViewType, int position, ViewGroup parent) {
        // The holder's view type is passed as 0 whatever itemViewType is, so every row counts as
        // one type.
        return new MaterialViewHolder(inflateView(parent, R.layout.list_cell_client), 0);
    }

    /**
     * Adds nothing to the base ViewHolder; it only fixes the adapter's generic type.
     */
    static class MaterialViewHolder extends BaseListAdapter.ViewHolder {

        public MaterialViewHolder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
