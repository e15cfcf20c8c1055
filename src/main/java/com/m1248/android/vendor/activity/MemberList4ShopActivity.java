/*
 * Lists the members of one shop page by page and lets the current user move a member to another
 * agent level. The shop comes from the intent under KEY_DATA, and its id feeds every page request.
 * On the first page, executeOnLoadData takes the level table and the user's own agent relation
 * from the result, copies the matching levelIndex onto that relation and gives both to the
 * adapter. onClickChangeLevel later reads the same fields to build the level choices, and a
 * successful change reloads the list.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.MemberListAdapter;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetMemberListResult;
import com.m1248.android.vendor.base.BaseListClientActivity;
import com.m1248.android.vendor.member.MemberLevelPresenter;
import com.m1248.android.vendor.member.MemberLevelPresenterImpl;
import com.m1248.android.vendor.member.MemberLevelView;
import com.m1248.android.vendor.model.AgentLevel;
import com.m1248.android.vendor.model.Member;
import com.m1248.android.vendor.model.shop.Shop;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MemberList4ShopActivity extends
        BaseListClientActivity<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>,
                MemberLevelView<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>>,
                MemberLevelPresenter<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>,
                        MemberLevelView<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>>>> implements MemberListAdapter.MemberClickListener, MemberLevelView<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>> {
    private Shop mShop;
    /**
     * The value must be a parcelable Shop; its id is read for every page request.
     */
    public static final String KEY_DATA = "kd";
    /**
     * levels and userAgentRelation are filled only from the first page; while levels is null or
     * empty, onClickChangeLevel does nothing.
     */
    private List<AgentLevel> levels;
    private AgentLevel userAgentRelation;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // mShop must be set before getRequestObservable runs, since that method reads
        // mShop.getId().
        mShop = getIntent().getParcelableExtra(KEY_DATA);
        setActionBarTitle("团队成员");
    }

    @Override
    protected BaseListAdapter generateAdapter() {
        return new MemberListAdapter(this);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetMemberListResult>> getRequestObservable(
            ApiService apiService, int pageNo, int pageSize) {
        return createApiService(
                ApiServiceClient.class).getMemberListForShop(mShop.getId(),
                pageNo, pageSize,
                Application.getAccessToken(), Application.getUID());
    }

    @Override
    public void executeOnLoadData(int pageNo, IPagerResult result,
                                  boolean hasMore) {
        // Level data is taken only when pageNo is 1 or less; later pages keep the levels from the
        // first page.
        if (pageNo <= 1) {
            GetMemberListResult getMemberListResult = (GetMemberListResult) result;
            levels = getMemberListResult.getLevels();
            userAgentRelation = getMemberListResult.getCurrentUserAgentRelation();
            // The relation carries only a level id, so its levelIndex is copied from the level
            // with the same id; if none matches, it keeps the index the response gave it.
            for (AgentLevel agentLevel : levels) {
                if (userAgentRelation.getLevelId() == agentLevel.getId()) {
                    userAgentRelation.setLevelIndex(agentLevel.getLevelIndex());
                }
            }
            ((MemberListAdapter) getAdapter()).setLevel(userAgentRelation);
            ((MemberListAdapter) getAdapter()).setLevels(levels);
        }
        // super runs after the adapter has the levels, so rows are drawn with them.
        super.executeOnLoadData(pageNo, result, hasMore);
    }

    @Override
    public String getListEmpty() {
        return getString(R.string.tip_empty_member_list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Member member = (Member) getAdapter().getItem(position);
        if (member != null) {
            AppNavigator.goMemberDetail(this, member);
        }
    }

    /**
     * Carries the dialog selection from the single-choice listener to the OK button; reset to -1
     * each time the dialog opens.
     */
    private int chooseIndex;

    @Override
    public void onClickChangeLevel(final Member member) {
        if (levels != null && levels.size() > 0) {
            // Takes the first level whose id equals the member's level id; the null check skips
            // any later duplicates.
            AgentLevel currentLevel = null;
            for (AgentLevel l : levels) {
                if (currentLevel == null && l.getId() == member.getLevelId()) {
                    currentLevel = l;
                }
            }
            final List<AgentLevel> choices = new ArrayList<>();
            // Example: with the user at index 1 and the member at index 3, levels with index 2 and
            // 3 are offered. If the member's level was not found, currentLevel is null and no
            // choice is offered.
            for (AgentLevel l : levels) {
                if (l.getLevelIndex() > userAgentRelation.getLevelIndex()
                        && currentLevel != null &&
                        l.getLevelIndex() <= currentLevel.getLevelIndex()) {
                    //过滤掉上级的自己搞不定的等级 比自己低的上级级别
                    choices.add(l);
                }
            }
            // A non-empty abbreviation replaces the full name. checkedIndex marks the member's
            // current level, or stays -1 when that level is not among the choices.
            int checkedIndex = -1;
            String[] names = new String[choices.size()];
            int i = 0;
            for (AgentLevel l : choices) {
                names[i] = l.getName();
                if (!TextUtils.isEmpty(l.getAbbr())) {
                    names[i] = l.getAbbr();
                }
                if (member.getLevelId() == l.getId()) {
                    checkedIndex = i;
                }
                i += 1;
            }
            chooseIndex = -1;
            new CustomDialog.Builder(this).setTitle("调整等级").setSingleChoiceItems(names, checkedIndex, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    chooseIndex = which;
                }
            }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // chooseIndex changes only when a list item is tapped, so OK with no tap just
                    // closes the dialog, even when a level was pre-checked.
                    if (chooseIndex < 0) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        // The presenter gets the member, the chosen level and the user's relation;
                        // success comes back through executeOnChangeSuccess.
                        presenter.changeMemberLevel(
                                member, choices.get(chooseIndex), userAgentRelation);
                    }
                }
            }).setNegativeButton(R.string.cancel, null).show();
        }
    }

    @NonNull
    @Override
    public MemberLevelPresenter<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>,
            MemberLevelView<GetMemberListResult, GetBaseListResultClientResponse<GetMemberListResult>>> createPresenter() {
        return new MemberLevelPresenterImpl();
    }

    @Override
    public void executeOnChangeSuccess() {
        // Reloads the list, passing true only when it currently has no rows.
        refresh(getAdapter().getDataCount() <= 0);
    }
}
