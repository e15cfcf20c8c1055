/*
 * Shows a list of members with name, avatar, level label and a change-level button. bindViewHolder
 * casts each item to Member and hands it to bindMember, which shows the level and the button only
 * for members with a positive level id. The button stays visible only if some level, among those
 * set with setLevels, lies strictly between the viewer's level set with setLevel and the member's
 * own level. A tap on it passes the member to the listener.
 */
package com.m1248.android.vendor.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.AgentLevel;
import com.m1248.android.vendor.model.Member;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseListAdapter {
    private List<AgentLevel> levels;
    private MemberClickListener listener;
    private AgentLevel level;

    @Override
    public void bindViewHolder(int position, BaseListAdapter.ViewHolder holder, int viewType, Object o) {
        bindMember(position, (MemberListAdapter.ViewHolder) holder, viewType, (Member) o);
    }


    @Override
    public BaseListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        return createHolderPair(viewType, position, parent);
    }

    public MemberListAdapter(MemberClickListener listener) {
        this.listener = listener;
    }

    public void setLevel(AgentLevel agentLevel) {
        this.level = agentLevel;
    }

    public static class ViewHolder extends BaseListAdapter.ViewHolder {
        @BindView(R.id.tv_opt)
        TextView opt;
        @BindView(R.id.tv_level)
        TextView level;
        @BindView(R.id.iv_avatar)
        SimpleDraweeView avatar;
        @BindView(R.id.tv_name)
        TextView name;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    public interface MemberClickListener {
        //修改等级
        void onClickChangeLevel(Member member);
    }

    /**
     * Members with a levelId of 0 or less get both views hidden. Otherwise levels and level must
     * be set first, since this path reads both without a null check.
     */
    public void bindMember(int position, ViewHolder holder, int viewType, final Member member) {
        holder.name.setText(member.getUserNickName());
        holder.avatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(member.getAvtar())));
        if (member.getLevelId() <= 0) {
            holder.level.setVisibility(View.GONE);
            holder.opt.setVisibility(View.GONE);
        } else {
            holder.level.setVisibility(View.VISIBLE);
            holder.opt.setVisibility(View.VISIBLE);
            // Filled through the agent_level_format string with the level name, or with an empty
            // name if no level matches.
            holder.level.setText(holder.level.getResources().getString(R.string.agent_level_format, findLevelName(member, levels)));
            holder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickChangeLevel(member);
                    }
                }
            });
            //可以升级的等级
            List<AgentLevel> list = new ArrayList<>();
            AgentLevel agentLevel = null;
            // Takes the first level whose id equals the member's level id; if none matches,
            // agentLevel stays null and the loop below collects nothing.
            for (AgentLevel l : levels) {
                if (agentLevel == null && l.getId() == member.getLevelId()) {
                    agentLevel = l;
                }
            }
            for (AgentLevel l : levels) {
                // For example, with the viewer at index 1, the member at index 4 and levels at
                // indices 1 to 5, indices 2 and 3 are collected and the button shows. A member at
                // index 2 collects nothing, so the button is hidden.
                if (l.getLevelIndex() > level.getLevelIndex() && agentLevel != null && l.getLevelIndex() < agentLevel.getLevelIndex()) {
                    list.add(l);
                }
            }
            if (list.size() <= 0) {
                holder.opt.setVisibility(View.GONE);
            } else {
                holder.opt.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the name of the first level whose id matches, or an empty string for a null or empty
     * list or when nothing matches.
     */
    private Object findLevelName(Member member, List<AgentLevel> list) {
        if (null != list && list.size() > 0) {
            for (AgentLevel l : list) {
                if (member.getLevelId() == l.getId()) {
                    return l.getName();
                }
            }
        }
        return "";
    }

    public ViewHolder createHolderPair(int viewType, int position, ViewGroup context) {
        // Uses view type 0 whatever viewType was requested.
        return new ViewHolder(inflateView(context, R.layout.list_cell_member), 0);
    }

    public void setLevels(List<AgentLevel> levels) {
        this.levels = levels;
    }
}
