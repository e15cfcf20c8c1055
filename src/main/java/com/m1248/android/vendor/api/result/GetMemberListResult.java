/*
 * Wraps a member-list response in which the agent levels and the current user's level sit beside a
 * paged list of Member records in teamAgents. Every IPagerResult method forwards to teamAgents, so
 * paging state comes only from that nested result, and levels and currentUserAgentRelation take no
 * part in it. Until teamAgents is set, the result reads as not loaded and empty, with zero sizes
 * and null items.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.AgentLevel;
import com.m1248.android.vendor.model.Member;

import java.util.List;

public class GetMemberListResult implements IPagerResult<Member> {

    private List<AgentLevel> levels;
    private AgentLevel currentUserAgentRelation;
    private GetBaseListResultV2<Member> teamAgents;

    public List<AgentLevel> getLevels() {
        return levels;
    }

    public void setLevels(List<AgentLevel> levels) {
        this.levels = levels;
    }

    public AgentLevel getCurrentUserAgentRelation() {
        return currentUserAgentRelation;
    }

    public void setCurrentUserAgentRelation(AgentLevel currentUserAgentRelation) {
        this.currentUserAgentRelation = currentUserAgentRelation;
    }

    public GetBaseListResultV2<Member> getTeamAgents() {
        return teamAgents;
    }

    public void setTeamAgents(GetBaseListResultV2<Member> teamAgents) {
        this.teamAgents = teamAgents;
    }

    @Override
    public boolean isLoaded() {
        return teamAgents != null;
    }

    @Override
    public boolean isLoadEmpty() {
        // A null nested result reports empty as well as not loaded, so isLoadEmpty is true
        // whenever isLoaded is false.
        return (teamAgents==null)||teamAgents.isLoadEmpty();
    }

    @Override
    public int getLoadPageSize() {
        return (teamAgents!=null)?teamAgents.getLoadPageSize():0;
    }

    @Override
    public List<Member> getLoadItems() {
        // Returns null, not an empty list, when teamAgents is missing, so a caller must check
        // before iterating.
        return (teamAgents!=null)?teamAgents.getLoadItems():null;
    }

    @Override
    public int getPageSize() {
        return (teamAgents!=null)?teamAgents.getPageSize():0;
    }
}
