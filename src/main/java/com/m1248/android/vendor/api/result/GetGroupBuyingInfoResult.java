/*
 * Bundles a GroupBuyRecord, a list of GroupBuyTeam entries and an AgentGroupBuy info object, each
 * behind a plain getter and setter. Nothing links the three, no check keeps the teams consistent
 * with the record, and any field may be null until set.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.groupbuy.AgentGroupBuy;
import com.m1248.android.vendor.model.groupbuy.GroupBuyRecord;
import com.m1248.android.vendor.model.groupbuy.GroupBuyTeam;

import java.util.List;

public class GetGroupBuyingInfoResult {

    private GroupBuyRecord record;
    private List<GroupBuyTeam> teamList;
    private AgentGroupBuy info;

    public GroupBuyRecord getRecord() {
        return record;
    }

    public void setRecord(GroupBuyRecord record) {
        this.record = record;
    }

    public List<GroupBuyTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(List<GroupBuyTeam> teamList) {
        this.teamList = teamList;
    }

    public AgentGroupBuy getInfo() {
        return info;
    }

    public void setInfo(AgentGroupBuy info) {
        this.info = info;
    }
}
