/*
 * Supplies two tabs of team members, titled for the sales ranking and for join time. Each tab is
 * backed by one TeamMemberListFragment, created on first request and then reused. Both fragments
 * come from the same no-argument newInstance call, so in this code the tabs differ only by title.
 */
package com.m1248.android.vendor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.vendor.fragment.TeamMemberListFragment;
import com.midatia.common.base.CacheFragmentStatePagerAdapter;

public class TeamMemberListPagerAdapter extends CacheFragmentStatePagerAdapter {
    private Context context;

    public TeamMemberListPagerAdapter(Context ctx, FragmentManager fm) {
        super(fm);
        context = ctx;
    }

    private TeamMemberListFragment productFragment;
    private TeamMemberListFragment infoFragment;

    @Override
    protected Fragment createItem(int position) {
        TeamMemberListFragment instance;
        // Position 0 gets the first cached fragment; every other position, including those beyond
        // getCount, gets the second.
        if (position == 0) {
            if (productFragment == null)
                productFragment = TeamMemberListFragment.newInstance();
            instance = productFragment;
        } else {
            if (infoFragment == null)
                infoFragment = TeamMemberListFragment.newInstance();
            instance = infoFragment;
        }
        return instance;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "销售榜";
            case 1:
                return "加入时间";
        }
        // Positions other than 0 and 1 get a null title.
        return null;
    }
}
