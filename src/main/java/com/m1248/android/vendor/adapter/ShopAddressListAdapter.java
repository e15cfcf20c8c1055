/*
 * Lists shop addresses with one checked row and edit and delete actions on each. createViewHolder
 * inflates a cell through createHolderPair. bindViewHolder casts the item to ShopAddress and fills
 * the cell through bindItem. The check mark follows selectedPosition, which setSelectedPosition
 * changes before redrawing, and edit or delete taps are forwarded to ShopAddressListener with that
 * row's address.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.address.ShopAddress;
import com.midatia.common.base.BaseListAdapter;

public class ShopAddressListAdapter extends BaseListAdapter {
    private ShopAddressListener listener;
    /**
     * -1 means no row is checked, since bindItem compares this value with each row's position.
     */
    private int selectedPosition = -1;

    @Override
    public void bindViewHolder(int viewType, BaseListAdapter.ViewHolder holder, int position, Object item) {
        bindItem(viewType, (ViewHolder)holder,position,(ShopAddress)item);
    }

    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType,int position,ViewGroup parent) {
        return createHolderPair(viewType,position,parent);
    }

    public ShopAddressListAdapter(ShopAddressListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Both arguments are ignored, and the method only redraws the list.
     */
    public void refresh2(String addressCode, String deliverType) {

        notifyDataSetChanged();
    }

    /**
     * Returns the item at selectedPosition, cast to ShopAddress.
     */
    public ShopAddress getSelectedAddress() {
        return (ShopAddress) getItem(selectedPosition);
    }

    public void bindItem(int viewType, ViewHolder holder, final int position, final ShopAddress address) {


        holder.name.setText(address.getName());
        // The address line is whatever ShopAddress.toString() produces.
        holder.address.setText(address.toString());
        holder.check.setImageResource(selectedPosition == position
                ? R.mipmap.ic_checked_cart
                : R.mipmap.ic_check_cart);
        // The contact row is hidden when the address has no buyer and shown again otherwise. Both
        // branches are needed because a recycled cell may carry the other state.
        if (address.getBuyer() != null) {
            holder.contactName.setText(address.getBuyer().getName());
            holder.contactTel.setText(address.getBuyer().getMobile());
            holder.contact.setVisibility(View.VISIBLE);
        } else {
            holder.contact.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so a recycled cell reports its current address.
        // With a null listener, taps do nothing.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit(address);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(address);
                }
            }
        });
    }

    public ViewHolder createHolderPair(int viewType, int position, ViewGroup parent) {
        View cellView = inflateView(parent, R.layout.list_cell_shop_address);
        // Every cell is created with item type 0, whatever viewType is passed.
        return new ViewHolder(cellView, 0);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.iv_check)
        ImageView check;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.ly_contact)
        View contact;
        @BindView(R.id.tv_contact_name)
        TextView contactName;
        @BindView(R.id.tv_contact_tel)
        TextView contactTel;
        @BindView(R.id.tv_edit)
        View edit;
        @BindView(R.id.tv_delete)
        View delete;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }

    /**
     * Receives the address whose edit or delete control was tapped.
     */
    public interface ShopAddressListener {
        public void onEdit(ShopAddress address);
        public void onDelete(ShopAddress address);
    }

}
