/*
 * Gathers the details of a wholesale team: the team entry, the current user's WholesaleRecord, a
 * main info entry with more related entries, the list of records, deposit, credit and a shared
 * link. Apart from the accessors, only getMaxStock does any work, and it reads the main info
 * entry, not team.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.wholesale.WholesaleInfo;
import com.m1248.android.vendor.model.wholesale.WholesaleRecord;

import java.util.List;

public class GetWholesaleTeamDetailResult {

    /**
     * team and info share the WholesaleInfo type but are separate fields, so setting one does not
     * fill the other.
     */
    private WholesaleInfo team;
    private WholesaleRecord userRecord;
    private WholesaleInfo info;
    private List<WholesaleInfo> moreInfoList;
    private List<WholesaleRecord> recordList;
    private int deposit;
    private int credit;
    private String sharedLink;//分享链接

    public String getSharedLink() {
        return sharedLink;
    }

    public void setSharedLink(String sharedLink) {
        this.sharedLink = sharedLink;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public WholesaleInfo getTeam() {
        return team;
    }

    public void setTeam(WholesaleInfo team) {
        this.team = team;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public WholesaleRecord getUserRecord() {
        return userRecord;
    }

    public void setUserRecord(WholesaleRecord userRecord) {
        this.userRecord = userRecord;
    }

    public WholesaleInfo getInfo() {
        return info;
    }

    public void setInfo(WholesaleInfo info) {
        this.info = info;
    }

    public List<WholesaleInfo> getMoreInfoList() {
        return moreInfoList;
    }

    public void setMoreInfoList(List<WholesaleInfo> moreInfoList) {
        this.moreInfoList = moreInfoList;
    }

    public List<WholesaleRecord> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<WholesaleRecord> recordList) {
        this.recordList = recordList;
    }

    /**
     * Takes the stock from info's SKU with no null guard, so info and its SKU must be set before
     * the call. team, moreInfoList and recordList never affect the result, even when team is set
     * and info is not.
     */
    public long getMaxStock(){
        return info.getSku().getStock();
    }
}
