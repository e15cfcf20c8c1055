/*
 * Adapter that feeds MessageOrder items into BaseListAdapter for display in a list. The base class
 * asks createViewHolder for each row view, which is inflated from list_cell_message_order. Then it
 * hands the row to bindViewHolder with its item, and that method leaves the views untouched.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.MessageOrder;
import com.midatia.common.base.BaseListAdapter;

public class MessageOrderListAdapter extends BaseListAdapter<MessageOrder, MessageOrderListAdapter.MessageOrderViewHolder> {
    @Override
    public void bindViewHolder(int position, MessageOrderViewHolder holder, int itemViewType, MessageOrder data) {

    }

    @Override
    public MessageOrderViewHolder createViewHolder(int itemViewType, int position, ViewGroup parent) {
        // Every holder is built with view type 0, so the itemViewType argument has no effect on
        // which layout is used.
        return new MessageOrderViewHolder(inflateView(parent, R.layout.list_cell_message_order), 0);
    }

    /**
     * An empty subclass of the base holder that gives the adapter its own holder type.
     */
    static class MessageOrderViewHolder extends BaseListAdapter.ViewHolder {

        public MessageOrderViewHolder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
