/*
 * Requires sign-in. init checks the radio button that matches the signed-in user's gender code,
 * and saving maps the checked button back to a code for presenter.updateGender. The screen closes
 * with RESULT_OK only when the presenter reports success through updateSuccess.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioGroup;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.account2.GenderPresenter;
import com.m1248.android.vendor.account2.GenderPresenterImpl;
import com.m1248.android.vendor.account2.GenderView;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.User;

/**
 * Screen for changing the signed-in user's gender (10 = male, 20 = female); saved from the
 * toolbar's right text.
 */
public class EditGenderActivity extends MBaseActivity<GenderView, GenderPresenter> implements GenderView {

    private RadioGroup mRgGender;

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @NonNull
    @Override
    public GenderPresenter createPresenter() {
        return new GenderPresenterImpl();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_edit_gender;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("修改性别");
        setActionBarRight("保存");
        mRgGender = (RadioGroup) findViewById(R.id.rg_type);
        User user = Application.getCurrentUser();
        // With no user, or a gender code other than 10 or 20, nothing is checked, and saving then
        // asks the user to pick a gender.
        if (user != null && user.getGender() == 10) {
            mRgGender.check(R.id.rb_left);
        } else if (user != null && user.getGender() == 20) {
            mRgGender.check(R.id.rb_right);
        }
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // rb_left maps to 10 and rb_right to 20, the same pairing init uses to preselect.
        int checked = mRgGender.getCheckedRadioButtonId();
        if (checked == R.id.rb_left) {
            presenter.updateGender(10);
        } else if (checked == R.id.rb_right) {
            presenter.updateGender(20);
        } else {
            // With no button checked, no request is sent.
            Application.showToastShort("请选择性别");
        }
    }

    @Override
    public void updateSuccess() {
        // This is the only place the screen closes with RESULT_OK, after the presenter has
        // reported the update.
        setResult(RESULT_OK);
        finish();
    }
}
