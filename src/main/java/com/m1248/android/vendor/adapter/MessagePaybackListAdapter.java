/*
 * Adapter that shows MessagePayback items through BaseListAdapter. Rows are created from the
 * list_cell_message_payback layout and wrapped in MessagePaybackViewHolder. bindViewHolder
 * receives each item with its holder and writes nothing, so rows show only what the layout itself
 * contains.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.MessagePayback;
import com.midatia.common.base.BaseListAdapter;

public class MessagePaybackListAdapter extends BaseListAdapter<MessagePayback, MessagePaybackListAdapter.MessagePaybackViewHolder> {
    @Override
    public void bindViewHolder(int position, MessagePaybackViewHolder holder, int itemViewType, MessagePayback data) {

    }

    @Override
    public MessagePaybackViewHolder createViewHolder(int itemViewType, int position, ViewGroup parent) {
        // The view type given to the holder is fixed at 0, so all rows share a single type.
        return new MessagePaybackViewHolder(inflateView(parent, R.layout.list_cell_message_payback), 0);
    }

    static class MessagePaybackViewHolder extends BaseListAdapter.ViewHolder {

        public MessagePaybackViewHolder(View convertView, int viewType) {
            super(convertView, viewType);
        }
    }
}
