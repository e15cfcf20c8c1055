/*
 * Screen for changing the signed-in user's nickname. It fills an EditText with the current
 * nickname and shows a clear icon only while the field has text. It sends a non-empty entry to the
 * presenter when either the toolbar's right text or the submit view is tapped. The presenter
 * reports back through updateSuccess, which closes the screen with RESULT_OK.
 */
package com.m1248.android.vendor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.account2.NicknamePresenter;
import com.m1248.android.vendor.account2.NicknamePresenterImpl;
import com.m1248.android.vendor.account2.NicknameView;
import com.m1248.android.vendor.base.MBaseActivity;

public class EditNicknameActivity extends MBaseActivity<NicknameView,NicknamePresenter> implements NicknameView {

    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;

    /**
     * Keeps the clear icon in step with the field: hidden when the text is empty, shown otherwise.
     * Only onTextChanged does any work.
     */
    private TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            mIvClear.setVisibility(TextUtils.isEmpty(charSequence)?View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @NonNull
    @Override
    public NicknamePresenter createPresenter() {
        return new NicknamePresenterImpl();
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
        return R.layout.activity_update_nickname;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher registered in init so it no longer touches mIvClear once the
        // activity is destroyed.
        mEtNickname.removeTextChangedListener(mWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("修改昵称");
        setActionBarRight("保存");
        // The watcher is added before setText so the prefilled nickname already sets the clear
        // icon: a nickname like "abc" makes it visible, and an empty one leaves it gone.
        mEtNickname.addTextChangedListener(mWatcher);
        mEtNickname.setText(Application.getCurrentUser().getNickname());
        // Puts the cursor after the last character, e.g. at 3 for "abc", so typing appends.
        mEtNickname.setSelection(mEtNickname.getText().length());
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // The toolbar's right text and the tv_submit view share this one save path.
        clickSave();
    }

    @OnClick(R.id.tv_submit)
    void clickSave(){
        String newNickname = mEtNickname.getText().toString();
        // Only the empty string is rejected; "   " has length 3 and is sent as is. On rejection
        // the field's hint doubles as the toast text and focus returns to the field.
        if (TextUtils.isEmpty(newNickname)){
            Application.showToastShort(mEtNickname.getHint().toString());
            mEtNickname.requestFocus();
            return;
        }
        presenter.updateNickname(newNickname);
    }

    @OnClick(R.id.iv_clear)
    void clickClear(){
        // Clearing the Editable fires the watcher, which hides the clear icon.
        mEtNickname.getText().clear();
    }

    @Override
    public void updateSuccess() {
        // RESULT_OK tells the launching screen the nickname changed before this one finishes.
        setResult(RESULT_OK);
        finish();
    }
}
