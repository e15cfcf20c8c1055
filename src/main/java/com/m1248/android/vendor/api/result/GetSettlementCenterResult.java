/*
 * Holds settlement center data in one object: the shops with their items, a consignee with a
 * display type plus a separate consignee name and mobile, a team leader's name and mobile with a
 * team id, coupon records, the current time, and a wholesale product and team. Every field has
 * only a getter.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.Coupon;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.model.settlementcenter.SCShopItem;
import com.m1248.android.vendor.model.wholesale.WholesaleInfo;
import com.m1248.android.vendor.model.wholesale.WholesaleProduct;

import java.util.List;

/**
 * Data of the settlement center.
 */
public class GetSettlementCenterResult {

    private List<SCShopItem> shopList;
    private Consignee consignee;
    /**
     * Int code with no named values in this class; read it next to consignee, consigneeName and
     * consigneeMobile.
     */
    private int consigneeDisplayType;
    private String consigneeName;
    private String consigneeMobile;
    private String leaderName;
    private String leaderMobile;
    /**
     * teamId is an int while team holds a WholesaleInfo; nothing here checks that the two agree.
     */
    private int teamId;
    private List<Coupon> itemCouponRecordList;
    /**
     * Kept as a String, not a parsed date, so callers parse it themselves.
     */
    private String currentTime;
    private WholesaleProduct wholesaleProduct;
    private WholesaleInfo team;

    public List<SCShopItem> getShopList() {
        return shopList;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public int getConsigneeDisplayType() {
        return consigneeDisplayType;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderMobile() {
        return leaderMobile;
    }

    public int getTeamId() {
        return teamId;
    }

    public List<Coupon> getItemCouponRecordList() {
        return itemCouponRecordList;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public WholesaleProduct getWholesaleProduct() {
        return wholesaleProduct;
    }

    public WholesaleInfo getTeam() {
        return team;
    }
}
