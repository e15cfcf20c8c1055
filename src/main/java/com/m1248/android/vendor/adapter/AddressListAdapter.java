/*
 * Lists consignee addresses. Each row shows the full address with a nature label, the name and
 * mobile number, and edit, delete and set-default controls. Clicks on these controls go to the
 * AddressActionListener given at construction. The list base class inflates rows through
 * createViewHolder and fills them through bindViewHolder. An optional selected address, stored by
 * setSelectedAddress, changes which row's default marker is highlighted and hides the empty view.
 * The setter only stores the value, so rows change only when they are bound again.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.address.Consignee;
import com.midatia.common.base.BaseListAdapter;

public class AddressListAdapter extends BaseListAdapter<Consignee, AddressListAdapter.ViewHolder> {

    /**
     * Null means no selection: rows then highlight the consignee's own default flag and show the
     * empty view.
     */
    private Consignee selectedAddress;
    private AddressActionListener listener;

    public void setSelectedAddress(Consignee selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public interface AddressActionListener {

        public void onEditAddressClick(Consignee consignee);

        public void onDeleteAddressClick(Consignee consignee);

        public void onDefaultAddressClick(Consignee consignee);

    }

    public AddressListAdapter(AddressActionListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(int listPosition, ViewHolder viewHolder, int position, final Consignee consignee) {
        String type = "";
        // Nature 20 appends a work-address label and 10 a home-address label; any other value adds
        // nothing.
        if(consignee.getNature()==20) {
            type = "(单位地址)";
        } else if(consignee.getNature()==10) {
            type = "(家庭地址)";
        }
        viewHolder.address.setText(consignee.getProvince() + consignee.getCity() +
                consignee.getDistrict() + consignee.getAddress() + type);
        viewHolder.nameTel.setText(consignee.getName() + " " + consignee.getMobile());
        // Listeners are set anew on every bind, so a reused row's clicks reach the consignee it
        // now shows; with a null listener, clicks do nothing.
        viewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) {
                    listener.onEditAddressClick(consignee);
                }
            }
        });
        viewHolder.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null) {
                    listener.onDeleteAddressClick(consignee);
                }
            }
        });
        viewHolder.selected.setChecked(selectedAddress!=null&&selectedAddress.getId()==consignee.getId());

        viewHolder.selected.setVisibility(View.GONE);
        viewHolder.empty.setVisibility(selectedAddress==null? View.VISIBLE:View.GONE);
        // With a selection, the highlight follows the selected id; without one it follows the
        // default flag. Example: a selected id of 7 highlights only the row with id 7, even if
        // another row is the default.
        if(selectedAddress!=null) {
            viewHolder.defaultView.setSelected(selectedAddress.getId()==consignee.getId());
        } else {
            viewHolder.defaultView.setSelected(consignee.isDefaulted());
        }
        // The default row gets red 默认地址 (default address) text and its click listener cleared,
        // which also removes a handler left by the row's previous item. Other rows offer 设为默认 (set
        // as default) and report the click.
        if(consignee.isDefaulted()) {
            viewHolder.defaultView.setTextColor(viewHolder.defaultView.getResources().getColor(R.color.main_red));
            viewHolder.defaultView.setText("默认地址");
            viewHolder.defaultView.setOnClickListener(null);
        } else {
            viewHolder.defaultView.setTextColor(viewHolder.defaultView.getResources().getColor(R.color.text_lightest));
            viewHolder.defaultView.setText("设为默认");
            viewHolder.defaultView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null) {
                        listener.onDefaultAddressClick(consignee);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        View view = inflateView(parent, R.layout.list_cell_address);
        // The view type passed on is always 0, whatever viewType the base class supplies.
        return new ViewHolder(view, 0);
    }

    static class ViewHolder extends BaseListAdapter.ViewHolder {

        @BindView(R.id.tv_is_default)
        TextView defaultView;
        @BindView(R.id.cb_select)
        CheckBox selected;
        @BindView(R.id.tv_default)
        TextView def;
        @BindView(R.id.tv_name_tel)
        TextView nameTel;
        @BindView(R.id.tv_address)
        TextView address;
        @BindView(R.id.tv_edit)
        View edit;
        @BindView(R.id.tv_delete)
        View del;
        @BindView(R.id.empty)
        View empty;

        public ViewHolder(View itemView, int listViewType) {
            super(itemView, listViewType);
        }

    }

}
