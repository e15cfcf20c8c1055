/*
 * Holds one level of an area lookup in three lists and presents it as a pager result. getLoadItems
 * picks the first non-null list in the order province, city, district. The load size and the
 * loaded and empty checks all go through that same choice, and getPageSize is fixed at 0.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.address.Address;

import java.util.List;

/**
 * Provinces, cities or districts, whichever level was asked for.
 */
public class GetAreaListResult implements IPagerResult<Address> {

    private List<Address> provinceList;
    private List<Address> cityList;
    private List<Address> districtList;

    public List<Address> getProvinceList() {
        return provinceList;
    }

    public List<Address> getCityList() {
        return cityList;
    }

    public List<Address> getDistrictList() {
        return districtList;
    }

    @Override
    public int getPageSize() {
        return 0;
    }

    @Override
    public List<Address> getLoadItems() {
        // If the reply fills more than one list, province wins over city and city over district;
        // with all three null, null is returned.
        return (provinceList != null ? provinceList : cityList != null ? cityList : districtList);
    }

    @Override
    public int getLoadPageSize() {
        return getLoadItems() != null ? getLoadItems().size() : 0;
    }

    @Override
    public boolean isLoaded() {
        return getLoadItems() != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return getLoadItems() == null || getLoadItems().isEmpty();
    }
}
