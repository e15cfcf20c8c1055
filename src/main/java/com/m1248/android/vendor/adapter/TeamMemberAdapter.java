/*
 * Builds team member rows through the base adapter's holder path. createViewHolder delegates to
 * createHolderPair, which inflates list_cell_team_member and wraps it in a holder of type 0.
 * bindViewHolder casts the holder and item to TeamMemberViewHolder and User and passes them to
 * bindMember, which sets nothing.
 */
package com.m1248.android.vendor.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.model.User;
import com.midatia.common.base.BaseListAdapter;

public class TeamMemberAdapter extends BaseListAdapter {

    @Override
    public void bindViewHolder(int position, ViewHolder holder, int viewType, Object data) {
        // The casts assume every holder came from createHolderPair and every item is a User;
        // anything else throws ClassCastException.
        bindMember(position, (TeamMemberViewHolder) holder, viewType, (User) data);
    }

    @Override
    public ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return createHolderPair(position, viewType, parent);
    }

    public void bindMember(int position, TeamMemberViewHolder holder, int viewType, User item) {

    }

    public TeamMemberViewHolder createHolderPair(int position, int viewType, ViewGroup parent) {
        TeamMemberViewHolder holder;

        View convertView = inflateView(parent, R.layout.list_cell_team_member);
        holder = new TeamMemberViewHolder(convertView,0);
        return holder;
    }

    static class TeamMemberViewHolder extends ViewHolder{

        public TeamMemberViewHolder(View rootView,int type) {
            super(rootView,type);
        }

    }
}
