/*
 * Shows a team member's avatar and nickname behind a required sign-in, and links to that member's
 * order records. init reads the Member from the intent, fills the views from it at once and then
 * asks the presenter for fuller info. executeOnLoadInfo overwrites the views with that info and
 * stores it in mData, which the order link needs before it does anything.
 */
package com.m1248.android.vendor.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.account.MemberInfoPresenter;
import com.m1248.android.vendor.account.MemberInfoPresenterImpl;
import com.m1248.android.vendor.account.MemberInfoView;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.ImageUrls;
import com.m1248.android.vendor.model.Member;
import com.m1248.android.vendor.model.MemberLigthInfo;

public class MemberDetailActivity extends MBaseActivity<MemberInfoView, MemberInfoPresenter> implements MemberInfoView {
    /**
     * Intent extra key whose value must be a parcelable Member; without it the activity closes
     * itself during init.
     */
    public static final String KEY_MEMBER = "key_m";

    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    private Member member;
    /**
     * Stays null until executeOnLoadInfo receives non-null info; until then clickAll does nothing.
     */
    private MemberLigthInfo mData;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_member_info;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MemberInfoPresenter createPresenter() {
        return new MemberInfoPresenterImpl();
    }

    @Override
    protected boolean isNeedSignIn() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("我的团队");
        member = getIntent().getParcelableExtra(KEY_MEMBER);
        // Returning right after finish keeps fillUI and the presenter call from running with no
        // member.
        if (null == member) {
            finish();
            return;
        }
        fillUI();
        // Falls back to the member's own id when its user id is 0: userId 0 with id 57 loads info
        // for 57, while userId 9 loads info for 9.
        presenter.loadMemberInfo(member.getUserId() == 0 ? member.getId() : member.getUserId());
    }

    private void fillUI() {
        if (member != null) {
            mIvAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(member.getAvtar())));
            mTvNickname.setText(member.getUserNickName());
        }
    }

    @Override
    public void executeOnLoadInfo(MemberLigthInfo memberLigthInfo) {
        // A null result leaves the views showing the values taken from the intent.
        if (memberLigthInfo != null) {
            mData = memberLigthInfo;
            mIvAvatar.setImageURI(Uri.parse(ImageUrls.avatarUrl(memberLigthInfo.getAvtar())));
            mTvNickname.setText(memberLigthInfo.getNickname());
        }
    }

    @OnClick(R.id.ly_order_all)
    void clickAll() {
        // Taps before the info has loaded are ignored; the order list uses the loaded user id, not
        // the intent member's.
        if (mData != null) {
            AppNavigator.goOrderRecordList(this, mData.getUserId());
        }
    }
}
