/*
 * Holds a list of DiscoverBanner items under partnerSlideList; the getter returns the stored list
 * itself, which is null until set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.DiscoverBanner;

import java.util.List;

public class GetDiscoverProxyBannerResult {

    private List<DiscoverBanner> partnerSlideList;

    public List<DiscoverBanner> getPartnerSlideList() {
        return partnerSlideList;
    }

    public void setPartnerSlideList(List<DiscoverBanner> partnerSlideList) {
        this.partnerSlideList = partnerSlideList;
    }
}
