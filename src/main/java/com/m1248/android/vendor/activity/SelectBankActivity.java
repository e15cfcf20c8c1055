/*
 * Collects bank account details (holder, account number, branch name, bank and branch location)
 * and submits them through the presenter. The mode depends on whether the intent carries a
 * BankInfo under INTENT_BANK. With no BankInfo the form is editable: the three text watchers and
 * both picker callbacks call checkSubmitEnable, which enables submit only when every text field is
 * non-blank and every id has left its -1 sentinel. With a BankInfo the form is filled from it, the
 * edit texts are swapped for read-only text views, both pickers ignore clicks and submit is
 * disabled. A successful create returns the saved BankInfo to the caller with RESULT_OK and
 * finishes.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.accountbind.BankInfoPresenter;
import com.m1248.android.vendor.accountbind.BankInfoPresenterImpl;
import com.m1248.android.vendor.accountbind.BankInfoView;
import com.m1248.android.vendor.activity.view.SelectBankDialog;
import com.m1248.android.vendor.activity.view.SelectLocationDialog;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.BankInfo;
import com.m1248.android.vendor.model.address.Address;

public class SelectBankActivity extends MBaseActivity<BankInfoView,BankInfoPresenter> implements BankInfoView {
    @BindView(R.id.et_bank_user)
    EditText mEtBankUser;
    @BindView(R.id.et_bank_account)
    EditText mEtBankAccount;
    @BindView(R.id.et_bank_name)
    EditText mEtBankName;
    @BindView(R.id.iv_clear_bank_user)
    ImageView mIvClearBankUser;
    @BindView(R.id.iv_clear_bank_name)
    ImageView mIvClearBankName;
    @BindView(R.id.iv_clear_bank_account)
    ImageView mIvClearBankAccount;
    @BindView(R.id.tv_bank_user)
    TextView mTvBankUser;
    @BindView(R.id.tv_bank_account)
    TextView mTvBankAccount;
    @BindView(R.id.tv_bank_name_2)
    TextView mTvBankName2;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_location)
    TextView mTvBankLocation;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    /**
     * Key for both the incoming BankInfo and the result that executeOnCreateSuccess sends back.
     */
    public static final String INTENT_BANK = "key_bank";

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_select_bank;
    }

    @Override
    @NonNull
    public BankInfoPresenter createPresenter(){
        return new BankInfoPresenterImpl();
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
    public void onDestroy() {
        // Removes the three watchers that init added, one for each field.
        mEtBankUser.removeTextChangedListener(mBankUserWatcher);
        mEtBankAccount.removeTextChangedListener(mBankAccountWatcher);
        mEtBankName.removeTextChangedListener(mBankNameWatcher);
        super.onDestroy();
    }

    /**
     * Non-null switches the screen to read-only and makes clickSubmit call update instead of save.
     */
    private BankInfo mBankInfo;
    /**
     * -1 means not chosen yet. checkSubmitEnable and clickSubmit both treat -1 as missing, and the
     * three location ids below follow the same rule.
     */
    private long mCurrentBankId = -1;
    private int mCurrentProvinceId=-1;
    private int mCurrentCityId=-1;
    private int mCurrentDistrictId=-1;

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("设置提现银行");
        mBankInfo = getIntent().getParcelableExtra(INTENT_BANK);
        // The watchers are attached before the setText calls below, so filling from mBankInfo runs
        // them and toggles the clear icons and submit state. The read-only branch then overrides
        // those settings.
        mEtBankUser.addTextChangedListener(mBankUserWatcher);
        mEtBankAccount.addTextChangedListener(mBankAccountWatcher);
        mEtBankName.addTextChangedListener(mBankNameWatcher);
        if (mBankInfo != null) {
            mEtBankAccount.setText(mBankInfo.getAccount());
            mEtBankName.setText(mBankInfo.getBranchName());
            mEtBankUser.setText(mBankInfo.getName());
            // Province, city and district names are joined with no separator, e.g. "A", "B", "C"
            // display as "ABC".
            mTvBankLocation.setText(mBankInfo.getProvinceName() + mBankInfo.getCityName() + mBankInfo.getDistrictName());
            mTvBankName.setText(mBankInfo.getBankAbbr());
            // The ids are copied only after the setText calls, so the watcher runs above still saw
            // -1 and disabled submit. The checkSubmitEnable call below re-evaluates the form with
            // the real ids.
            mCurrentBankId = mBankInfo.getBankId();
            mCurrentCityId = mBankInfo.getCityId();
            mCurrentDistrictId = mBankInfo.getDistrictId();
            mCurrentProvinceId = mBankInfo.getProvinceId();
            mEtBankUser.setSelection(mEtBankUser.getText().toString().length());
            checkSubmitEnable();
            mTvBankAccount.setText(mBankInfo.getAccount());
            mTvBankName2.setText(mBankInfo.getBranchName());
            mTvBankUser.setText(mBankInfo.getName());
            // Read-only mode hides the edit texts and clear icons and shows the same values in
            // plain text views.
            mIvClearBankUser.setVisibility(View.GONE);
            mIvClearBankName.setVisibility(View.GONE);
            mIvClearBankAccount.setVisibility(View.GONE);
            mEtBankAccount.setVisibility(View.GONE);
            mEtBankName.setVisibility(View.GONE);
            mEtBankUser.setVisibility(View.GONE);
            mTvBankAccount.setVisibility(View.VISIBLE);
            mTvBankName2.setVisibility(View.VISIBLE);
            mTvBankUser.setVisibility(View.VISIBLE);
            // Passing 0 for every side removes the label's compound drawables; the label is then
            // disabled.
            mTvBankName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvBankName.setEnabled(false);
            mTvBankName.setTextColor(getResources().getColor(R.color.text_dark_base));
            mTvBankLocation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mTvBankLocation.setTextColor(getResources().getColor(R.color.text_dark_base));
            mTvBankLocation.setEnabled(false);
            mBtnSubmit.setBackgroundResource(R.drawable.btn_gray_round_small_selector);
            // Disabled last, so this overrides whatever checkSubmitEnable decided above.
            mBtnSubmit.setEnabled(false);
        }
    }

    @OnClick(R.id.iv_clear_bank_user)
    void clickClearBankUser() {
        mEtBankUser.getText().clear();
    }

    @OnClick(R.id.iv_clear_bank_account)
    void clickClearBankAccount() {
        mEtBankAccount.getText().clear();
    }

    @OnClick(R.id.iv_clear_bank_name)
    void clickClearBankName() {
        mEtBankName.getText().clear();
    }

    @OnClick(R.id.ly_select_bank)
    void clickSelectBank() {
        // Opens only in edit mode. The dialog receives the current id, which is -1 when nothing
        // has been chosen.
        if (mBankInfo == null) {
            SelectBankDialog dialog = new SelectBankDialog(this, mCurrentBankId);
            dialog.setListener(new SelectBankDialog.BankSelectListener() {
                @Override
                public void onBankSelected(long id, String abbr) {
                    mTvBankName.setText(abbr);
                    mCurrentBankId = id;
                    checkSubmitEnable();
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.ly_select_location)
    void clickSelectLocation(){
        if (mBankInfo == null) {
            SelectLocationDialog dialog = new SelectLocationDialog(this);
            dialog.setListener(new SelectLocationDialog.OnLocationSelectedListener() {
                @Override
                public void onLocationSelected(Address headAddress, Address addressMidd, Address addressEnd) {
                    // All three ids are taken unconditionally, but the label skips empty
                    // abbreviations, e.g. "X", "", "Z" display as "XZ".
                    mCurrentProvinceId = headAddress.getId();
                    mCurrentCityId = addressMidd.getId();
                    mCurrentDistrictId = addressEnd.getId();
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(headAddress.getAbbr())) {
                        sb.append(headAddress.getAbbr());
                    }
                    if (!TextUtils.isEmpty(addressMidd.getAbbr())) {
                        sb.append(addressMidd.getAbbr());
                    }
                    if (!TextUtils.isEmpty(addressEnd.getAbbr())) {
                        sb.append(addressEnd.getAbbr());
                    }
                    mTvBankLocation.setText(sb.toString());
                    checkSubmitEnable();
                }
            });
            dialog.show();
        }
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        // Fields are trimmed, so "  " counts as empty.
        String bankUser = mEtBankUser.getText().toString().trim();
        String bankAccount = mEtBankAccount.getText().toString().trim();
        String bankName = mEtBankName.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with a toast. The three text
        // fields also take focus; the two picker checks only toast. If every check passes, the
        // presence of mBankInfo chooses update over save.
        if (TextUtils.isEmpty(bankUser)) {
            Application.showToastShort("请输入开户名");
            mEtBankUser.requestFocus();
        } else if (TextUtils.isEmpty(bankAccount)) {
            Application.showToastShort("请输入开户账号");
            mEtBankAccount.requestFocus();
        } else if (TextUtils.isEmpty(bankName)) {
            Application.showToastShort("请输入开户行");
            mEtBankName.requestFocus();
        } else if (mCurrentBankId == -1) {
            Application.showToastShort("请选择开户行");
        } else if (mCurrentCityId == -1||mCurrentDistrictId == -1||mCurrentProvinceId == -1) {
            Application.showToastShort("请选择开户支行所在地");
        } else {
            if (mBankInfo == null) {
                presenter.saveBankInfo(bankUser, bankAccount, mCurrentBankId, mCurrentProvinceId,mCurrentCityId,mCurrentDistrictId, bankName);
            } else {
                presenter.updateBankInfo(mBankInfo.getId(), bankUser, bankAccount, mCurrentBankId, mCurrentProvinceId,mCurrentCityId,mCurrentDistrictId, bankName);
            }
        }
    }

    /**
     * Applies the same conditions as clickSubmit, without messages. It is called from each watcher
     * and each picker callback, so the button state tracks the form.
     */
    private void checkSubmitEnable() {
        String bankUser = mEtBankUser.getText().toString().trim();
        String bankAccount = mEtBankAccount.getText().toString().trim();
        String bankName = mEtBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankUser) || TextUtils.isEmpty(bankAccount) || TextUtils.isEmpty(bankName)
                || mCurrentBankId == -1 || mCurrentCityId == -1 || mCurrentDistrictId == -1 || mCurrentProvinceId == -1) {
            mBtnSubmit.setEnabled(false);
        } else {
            mBtnSubmit.setEnabled(true);
        }
    }

    /**
     * Shows the clear icon for any untrimmed text, so a lone space shows it while
     * checkSubmitEnable still treats the field as empty. The account and branch-name watchers
     * below follow the same pattern.
     */
    private TextWatcher mBankUserWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearBankUser.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            checkSubmitEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher mBankAccountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearBankAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            checkSubmitEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher mBankNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mIvClearBankName.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            checkSubmitEnable();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * On a successful create, returns the BankInfo under INTENT_BANK with RESULT_OK and closes the
     * screen.
     */
    @Override
    public void executeOnCreateSuccess(BankInfo bankInfo) {
        Intent it = new Intent();
        it.putExtra(INTENT_BANK, bankInfo);
        setResult(RESULT_OK, it);
        finish();
    }
}
