/*
 * Lists other group-buying teams, showing the leader's avatar and name, the places left, and a
 * countdown to the team's end. The action view opens the team's detail page in the app's web view.
 * Each holder's timer is switched to descending mode once, at creation, and every bind restarts
 * its countdown.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.groupbuy.GroupBuyTeam;
import com.m1248.android.vendor.widget.CountDownTimerView;
import com.midatia.common.base.BaseListAdapter;

public class GroupBuyingOtherTeamAdapter extends BaseListAdapter{
    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder holder, int type, Object item) {
        bindTeam(position, (ViewHolder) holder, type, (GroupBuyTeam) item);
    }

    @Override
    public ViewHolder createViewHolder(int type, int position, ViewGroup parent) {
        // All rows share one layout. Only the requested type is passed through to the holder.
        GroupBuyingOtherTeamAdapter.ViewHolder holder = new GroupBuyingOtherTeamAdapter.ViewHolder(inflateView(parent, R.layout.item_groupbuying),type);
        // Set once per holder, because holders are reused across binds.
        holder.timer.setDescMode();
        return holder;
    }

    public void bindTeam(int position, ViewHolder holder, int type, final GroupBuyTeam groupBuyTeam) {
        // Reads the leader with no null check, so every team must have a leader.
        holder.avatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(groupBuyTeam.getLeader().getUserAvatar())));
        holder.name.setText(groupBuyTeam.getLeader().getUserName());
        // Places left is the member limit minus current members. For example, a limit of 5 with 3
        // members gives 2, which is passed into less_count_format.
        holder.count.setText(holder.count.getResources().getString(R.string.less_count_format, groupBuyTeam.getLimitMemberCount() - groupBuyTeam.getMemberCount()));
        // Restarting on each bind points a recycled timer at this team's end time instead of the
        // previous row's.
        holder.timer.startCountDownTo(groupBuyTeam.getRemainedEndTime());
        holder.opt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the team id into the detail page address with %d and passes an empty title.
                AppNavigator.goWebView(v.getContext(), "", String.format("http://m.groupshop.example/groupbuy/teamDetail?id=%d", groupBuyTeam.getId()));

            }
        });

    }

    static class ViewHolder extends BaseListAdapter.ViewHolder{
        @BindView(R.id.iv_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.timer)
        CountDownTimerView timer;
        @BindView(R.id.tv_count)
        TextView count;
        @BindView(R.id.tv_opt)
        View opt;
        public ViewHolder(View view, int type) {
            super(view, type);
        }
    }
}
