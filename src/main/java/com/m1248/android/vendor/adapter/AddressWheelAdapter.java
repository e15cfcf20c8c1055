package com.m1248.android.vendor.adapter;

import android.content.Context;

import com.m1248.android.vendor.model.address.Address;
import com.m1248.android.vendor.widget.wheel.adapters.BaseWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies wheel item text from a list of addresses, showing each one's name.
 */
public class AddressWheelAdapter extends BaseWheelTextAdapter {

    private List<Address> addresses = new ArrayList<Address>();

    public AddressWheelAdapter(Context context, List<Address> addresses, int itemResource, int itemTextResource, int emptyItemResource) {
        super(context,  itemResource, itemTextResource, emptyItemResource);
        // Keeps the given list as is, so later changes to it are reflected in the item text and
        // count.
        this.addresses = addresses;
    }

    /**
     * Returns the text shown for an item
     * @param index the item index
     * @return the address name
     */
    @Override
    public CharSequence getItemText(int index){
        return addresses.get(index).getName();
    }

    /**
     * @return the number of addresses
     */
    @Override
    public int getItemCount() {
        return addresses.size();
    }

}
