/*
 * An edit screen for one slogan text. If the caller passes text under KEY_DATA, it is shown for
 * editing straight away. Otherwise init calls refresh(true); requestData calls the presenter's
 * clearImages, and executeOnLoadSlogan fills the box when it is called. Submit hands the trimmed,
 * non-empty text to the presenter's selectImage. executeOnSaveSuccess returns the saved slogan
 * under the same KEY_DATA key and closes the screen. The presenter is declared as
 * ImageSelectPresenter but created as SloganPresenter.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.goods.ImageSelectPresenter;
import com.m1248.android.vendor.goods.SloganPresenter;
import com.m1248.android.vendor.goods.SloganView;
import com.midatia.common.kit.util.InputUtils;

public class ConsignmentEditSloganActivity extends MBaseActivity<SloganView, ImageSelectPresenter> implements SloganView {

    /**
     * The same key carries the starting text in and the saved slogan back out.
     */
    public static final String KEY_DATA="key_data";
    @BindView(R.id.et_content)
    EditText mEtContent;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consignment_edit_slogan;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setActionBarTitle("修改宣言");

        String content = getIntent().getStringExtra(KEY_DATA);
        // Non-empty passed text skips the load request entirely.
        if (!TextUtils.isEmpty(content)) {
            mEtContent.setText(content);
            // Puts the cursor after the last character so typing continues the existing text.
            mEtContent.setSelection(mEtContent.getText().toString().length());
            mEtContent.requestFocus();
            InputUtils.showSoftInput(mEtContent);
        } else {
            refresh(true);
        }

    }

    @Override
    public @NonNull ImageSelectPresenter createPresenter() {
        // Created as SloganPresenter, though the activity refers to it only through
        // ImageSelectPresenter.
        return new SloganPresenter();
    }

    @Override
    protected void requestData(int page, boolean needError, boolean needEmpty) {
        super.requestData(page, needError, needEmpty);

        // This is the only action taken when data is requested here.
        presenter.clearImages();
    }

    @Override
    public void executeOnLoadSlogan(String slogan) {

        // Shows the slogan the same way as passed-in text: cursor at the end, field focused,
        // keyboard shown.
        mEtContent.setText(slogan);
        mEtContent.setSelection(mEtContent.getText().toString().length());
        mEtContent.requestFocus();
        InputUtils.showSoftInput(mEtContent);

    }

    @Override
    public void executeOnSaveSuccess(String slogan) {

        Intent intent = new Intent();
        intent.putExtra(KEY_DATA,slogan);
        // RESULT_OK comes with the intent that carries the slogan, and finish closes the screen
        // right away.
        setResult(RESULT_OK, intent);
        finish();

    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {

        String content = mEtContent.getText().toString().trim();
        // Whitespace-only input counts as empty. The field is refocused with the keyboard shown so
        // the user can type again.
        if (TextUtils.isEmpty(content)) {
            Application.showToastShort("请输入宣言");
            mEtContent.requestFocus();
            InputUtils.showSoftInput(mEtContent);
        } else {

            // Focus and the keyboard are dropped before the submit goes out.
            mEtContent.clearFocus();
            InputUtils.hideSoftInput(mEtContent);

            // Passes the trimmed text to the presenter. The screen closes only when
            // executeOnSaveSuccess is called.
            presenter.selectImage(content);

        }

    }
}
