/*
 * Lets a signed-in user create, edit or delete a consignee address and returns the outcome to the
 * caller. init picks the mode from the launch intent: a parcelled consignee means edit, otherwise
 * a new address is started. Save checks the form, copies it into mConsignee and passes it to the
 * presenter as an add or an edit. The executeOn callbacks each set RESULT_OK and finish the
 * screen.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.SelectLocationDialog;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.address.Address;
import com.m1248.android.vendor.model.address.Consignee;
import com.m1248.android.vendor.presenter.address.ConsigneePresenter;
import com.m1248.android.vendor.presenter.address.ConsigneePresenterImpl;
import com.m1248.android.vendor.presenter.address.ConsigneeView;
import com.m1248.android.vendor.widget.CustomDialog;

public class AddressEditActivity extends MBaseActivity<ConsigneeView,ConsigneePresenter>
        implements ConsigneeView {

    /**
     * Carries a Consignee both ways: as input that opens edit mode, and as the result after an add
     * or edit.
     */
    public static final String INTENT_KEY_CONSIGNEE = "key_consignee";
    /**
     * Read only when no consignee is passed. When true, the new address starts as default and the
     * switch is locked.
     */
    public static final String INTENT_KEY_DEF = "key_def";
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_mobile)
    EditText mEtMobile;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.et_zip_code)
    EditText mEtZipCode;
    @BindView(R.id.cb_default)
    SwitchView mCbDefault;
    @BindView(R.id.rb_type)
    RadioGroup mRgType;
    @BindView(R.id.ly_delete)
    View lyDelete;
    /**
     * When true, clickDefault ignores taps, so the switch keeps the value init preset.
     */
    private boolean mDef;
    /**
     * A fresh Consignee stands for a new address. In edit mode the intent's object replaces it,
     * and save chooses add or edit by its id.
     */
    private Consignee mConsignee = new Consignee();
    /**
     * Built on the first location click and then reused, so its listener is registered only once.
     */
    private SelectLocationDialog mLocationDialog;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @NonNull
    public ConsigneePresenter createPresenter() {
        return new ConsigneePresenterImpl();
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
        return R.layout.activity_address_edit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("地址管理");
        setActionBarRight("保存");
        // Home is preselected. In edit mode, fillUI may switch the selection to company.
        mRgType.check(R.id.rb_home);
        mRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {

            }
        });
        // Delete stays hidden unless the intent holds a consignee, because a new address has no id
        // to delete.
        lyDelete.setVisibility(View.GONE);
        Intent intent = getIntent();
        if(intent!=null){
            Consignee consignee = intent.getParcelableExtra(INTENT_KEY_CONSIGNEE);
            if(consignee!=null){
                lyDelete.setVisibility(View.VISIBLE);
                setActionBarTitle("编辑地址");
                // The passed object itself becomes the working copy, so form values are written
                // into it and its id later selects edit on save.
                mConsignee = consignee;
                fillUI();
            }else{
                mDef = intent.getBooleanExtra(INTENT_KEY_DEF,false);
                mCbDefault.setOpened(mDef);
            }
        }
    }

    @OnClick(R.id.ly_default)
    void clickDefault(){
        if(!mDef){
            mCbDefault.setOpened(!mCbDefault.isOpened());
        }
    }

    @Override
    protected void onActionRightClick(View view) {
        // Values are trimmed, so input made only of spaces counts as empty. The checks run in form
        // order and stop at the first failure, which shows a toast and, for text fields, moves
        // focus to that field.
        String name = mEtName.getText().toString().trim();
        String phone = mEtMobile.getText().toString().trim();
        String zipCode = mEtZipCode.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            Application.showToastShort("请填写收货人姓名");
            mEtName.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(phone)){
            Application.showToastShort("请填写手机号码");
            mEtMobile.requestFocus();
            return;
        }
        // A zero in any of the three region ids means no full province, city and district choice
        // has been made. Only the location dialog listener fills these ids.
        if(mConsignee.getProvinceId()==0||mConsignee.getCityId()==0||mConsignee.getDistrictId()==0){
            Application.showToastShort("请选择所在区域");
            return;
        }
        if(TextUtils.isEmpty(address)){
            Application.showToastShort("请填写详细地址");
            mEtAddress.requestFocus();
            return;
        }
        mConsignee.setName(name);
        mConsignee.setMobile(phone);
        // The zip code is not checked and may be saved empty.
        mConsignee.setZipCode(zipCode);
        mConsignee.setAddress(address);
        // 10: home address, 20: company address
        if(mRgType.getCheckedRadioButtonId() == R.id.rb_home){
            mConsignee.setNature(10);
        }else{
            mConsignee.setNature(20);
        }
        mConsignee.setDefaulted(mCbDefault.isOpened());
        // Add or edit is decided only by the id. Success comes back through the callbacks below,
        // which finish the screen.
        if(mConsignee.getId()==0){
            presenter.addConsignee2(mConsignee);
        }else{
            presenter.editConsignee(mConsignee);
        }
    }

    private void fillUI(){
        mEtName.setText(mConsignee.getName());
        mEtMobile.setText(mConsignee.getMobile());
        mEtAddress.setText(mConsignee.getAddress());
        mEtZipCode.setText(mConsignee.getZipCode());
        mCbDefault.setOpened(mConsignee.isDefaulted());
        // The three names are joined with no separator, in the same form as the label built after
        // a dialog selection.
        mTvLocation.setText(mConsignee.getProvince()+mConsignee.getCity()+mConsignee.getDistrict());
        // Any nature other than 10 shows company, matching save, which writes only 10 or 20.
        if(mConsignee.getNature()==10){
            mRgType.check(R.id.rb_home);
        }else{
            mRgType.check(R.id.rb_company);
        }
    }

    @OnClick(R.id.btn_delete)
    void clickDelete(){
        // Stops the delete of an address that was never saved. The delete row is hidden in that
        // case anyway.
        if(mConsignee==null||mConsignee.getId()==0)return;
        new CustomDialog.Builder(this)
                .setMessage("确定删除该地址吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request, and the presenter gets only
                        // the id.
                        dialog.dismiss();
                        presenter.deleteConsignee2(mConsignee.getId());
                    }
                }).show();
    }

    @OnClick(R.id.ly_location)
    void clickSelectLocation(){
        if(mLocationDialog==null){
            mLocationDialog = new SelectLocationDialog(this);
            mLocationDialog.setListener(new SelectLocationDialog.OnLocationSelectedListener() {
                @Override
                public void onLocationSelected(Address provinceAddress, Address cityAddress, Address districtAddress) {
                    // Ids and names are both stored: the ids pass the region check on save, and
                    // the names build the label, with empty names skipped.
                    mConsignee.setProvinceId(provinceAddress.getId());
                    mConsignee.setProvince(provinceAddress.getName());
                    mConsignee.setCityId(cityAddress.getId());
                    mConsignee.setCity(cityAddress.getName());
                    mConsignee.setDistrictId(districtAddress.getId());
                    mConsignee.setDistrict(districtAddress.getName());
                    StringBuffer stringBuffer = new StringBuffer();
                    if(!TextUtils.isEmpty(mConsignee.getProvince())){
                        stringBuffer.append(mConsignee.getProvince());
                    }
                    if(!TextUtils.isEmpty(mConsignee.getCity())){
                        stringBuffer.append(mConsignee.getCity());
                    }
                    if(!TextUtils.isEmpty(mConsignee.getDistrict())){
                        stringBuffer.append(mConsignee.getDistrict());
                    }
                    mTvLocation.setText(stringBuffer.toString());
                }
            });
        }

        // Shown on every click, whether the dialog was just built or is being reused.
        mLocationDialog.show();
    }

    @Override
    public void executeOnAddSuccess(Consignee consignee) {
        // The result carries the consignee handed to this callback, not mConsignee.
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_CONSIGNEE,consignee);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void executeOnEditSuccess(Consignee consignee) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_CONSIGNEE,consignee);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void executeOnDeleteSuccess() {
        // Delete returns RESULT_OK with no consignee extra.
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }
}
