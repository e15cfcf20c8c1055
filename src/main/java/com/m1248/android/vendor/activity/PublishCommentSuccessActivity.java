/*
 * Confirms a published comment. Its back-to-list button finishes with RESULT_OK, and
 * PublishCommentActivity treats that result as a signal to close itself too. Leaving with Back
 * returns no RESULT_OK, so the comment screen stays open.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;

public class PublishCommentSuccessActivity extends MBaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_publish_comment_success;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The confirmation text is shown through the action bar's right-hand slot, not as the
        // title.
        setActionBarRight("评价成功");
    }

    @OnClick(R.id.tv_back_list)
    void clickBackList(){
        // RESULT_OK must be set before finish so the comment screen sees it and closes as well.
        setResult(RESULT_OK);
        finish();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The screen has no presenter logic, so a plain base presenter satisfies the MVP base
        // class.
        return new MvpBasePresenter<>();
    }
}
