/*
 * Edits one field of a partner shop on a single screen: its name, its introduction, or its
 * shipping address, picked by the type extra that goInputInfo passes in. init reads the shop and
 * the type from the intent. If a shop came in, the screen is filled at once. In address mode with
 * no shop, requestData asks the presenter to load the shop, and executeOnLoadShopSettings stores
 * it and then calls fillUI. fillUI sets lessCount for the chosen type, and both the length limiter
 * and the text watcher's counter read that value. clickSave writes the trimmed text into the shop
 * or into the standalone mAddress and hands it to the presenter. The presenter's success callbacks
 * return the edited object under "key_data" and close the screen.
 */
package com.m1248.android.vendor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.view.SelectLocationDialog;
import com.m1248.android.vendor.api.result.ShopSettingsResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.InputLimiter;
import com.m1248.android.vendor.model.address.Address;
import com.m1248.android.vendor.model.shop.PartnerShop;
import com.m1248.android.vendor.shop.ShopEditPresenter;
import com.m1248.android.vendor.shop.ShopSettingsPresenter;
import com.m1248.android.vendor.shop.ShopSettingsView;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.InputUtils;

public class ShopInputInfoActivity extends MBaseActivity<ShopSettingsView, ShopEditPresenter> implements ShopSettingsView {
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_SHOP = "key_shop";
    public static final int TYPE_NAME = 1;
    public static final int TYPE_DESC = 2;
    public static final int TYPE_ADDRESS = 3;
    @BindView(R.id.tv_less_count)
    TextView mTvLessCount;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ly_area)
    View lyArea;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    /**
     * Only a default: init replaces it with the caller's type.
     */
    private int mType = TYPE_NAME;
    private PartnerShop mShop;
    /**
     * Collects the area and detail only while there is no shop; in that case clickSave sends it
     * through saveAddress instead of updating a shop.
     */
    private PartnerShop.Address mAddress = new PartnerShop.Address();

    /**
     * Maximum input length shared by the limiter, the counter text and the error message. fillUI
     * sets it to 15, 30 or 40 by type; 10 stays only if fillUI never runs.
     */
    private int lessCount = 10;

    /**
     * The shop may be null only for TYPE_ADDRESS; any other type without a shop only shows a toast
     * in init. The edited result comes back to the caller's onActivityResult under requestCode.
     */
    public static void goInputInfo(Activity activity, PartnerShop shop, int type, int requestCode) {
        Intent intent = new Intent(activity, ShopInputInfoActivity.class);
        intent.putExtra(KEY_SHOP, shop);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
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
    protected int getLayoutRes() {
        return R.layout.activity_shop_input_info;
    }

    @NonNull
    @Override
    public ShopEditPresenter createPresenter() {
        // Declared as ShopEditPresenter but built as ShopSettingsPresenter. This screen calls
        // loadShop, setShopInfo, updateShop and saveAddress on it.
        return new ShopSettingsPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mShop = getIntent().getParcelableExtra(KEY_SHOP);
        mType = getIntent().getIntExtra(KEY_TYPE, TYPE_NAME);
        // A missing shop is allowed only in address mode. Otherwise no watcher is attached and
        // fillUI never runs, so the screen stays unconfigured.
        if (mType != TYPE_ADDRESS && mShop == null) {
            Application.showToastShort("参数不合法");
        } else {
            // Attached before fillUI sets the text, so every later edit keeps the counter current.
            mEtContent.addTextChangedListener(watcher);
            if (mShop == null) {
                refresh(true);
            } else {
                fillUI();
            }
        }
    }

    @Override
    protected void requestData(int pageNo, boolean refresh, boolean pull2refresh) {
        super.requestData(pageNo, refresh, pull2refresh);
        // Its result arrives in executeOnLoadShopSettings.
        presenter.loadShop();
    }

    private void fillUI() {
        switch (mType) {
            case TYPE_NAME: {
                lessCount = 15;
                mEtContent.setHint("请输入店铺名称");
                setActionBarTitle("店铺名称");
                if (mShop != null) {
                    mEtContent.setText(mShop.getName());
                }
                break;
            }
            case TYPE_DESC: {
                lessCount = 30;
                mEtContent.setHint("请输入店铺简介");
                setActionBarTitle("店铺简介");
                if (mShop != null) {
                    mEtContent.setText(mShop.getIntroduce());
                }
                break;
            }
            case TYPE_ADDRESS: {
                lessCount = 40;
                mEtContent.setHint("请输入发货地址");
                setActionBarTitle("发货地址");
                if (mShop != null) {
                    PartnerShop.Address address = mShop.getAddress();
                    if (address != null) {
                        mTvArea.setText(address.getPrefix());
                        mEtContent.setText(address.getDetail());
                    }
                }
                // The area row is shown only in address mode, because only clickSave's address
                // branch reads mTvArea.
                lyArea.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Counts the trimmed text, so "  ab " against the name limit shows "2/15".
        mTvLessCount.setText(mEtContent.getText().toString().trim().length() + "/" + lessCount);
        // Runs after lessCount is set for this type, so the limit and the message both use the
        // per-type value.
        InputLimiter.limitInputLength(this, mEtContent, lessCount, getLengthLimitError());
        // Puts the cursor at an index equal to the trimmed length, which is the end of the
        // prefilled text when it has no surrounding spaces.
        mEtContent.setSelection(mEtContent.getText().toString().trim().length());
        updateUIByType();
    }

    /**
     * Builds the message the limiter shows when input would exceed lessCount. It returns null for
     * a type outside the three constants.
     */
    private String getLengthLimitError() {
        String code = null;
        switch (mType) {
            case TYPE_NAME: {
                code = "店铺名称的长度不允许超过" + lessCount + "字符";
                break;
            }
            case TYPE_DESC: {
                code = "店铺简介的长度不允许超过" + lessCount + "字符";
                break;
            }
            case TYPE_ADDRESS: {
                code = "线下地址的长度不允许超过" + lessCount + "字符";
                break;
            }
        }
        return code;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in init so it no longer writes to mTvLessCount.
        mEtContent.removeTextChangedListener(watcher);
    }

    private void updateUIByType() {

    }

    @OnClick(R.id.iv_clear)
    void clickClear() {
        mEtContent.setText("");
    }

    @OnClick(R.id.tv_save)
    void clickSave() {
        // Trimmed, so text made only of whitespace counts as empty and triggers the prompt toast.
        String content = mEtContent.getText().toString().trim();
        switch (mType) {
            case TYPE_NAME: {
                if (TextUtils.isEmpty(content)) {
                    Application.showToastShort("请输入店铺名称");
                } else if (mShop != null) {
                    mShop.setName(content);
                    presenter.setShopInfo(mShop);
                }
                break;
            }
            case TYPE_DESC: {
                if (TextUtils.isEmpty(content)) {
                    Application.showToastShort("请输入店铺简介");
                } else if (mShop != null) {
                    mShop.setIntroduce(content);
                    presenter.setShopInfo(mShop);
                }
                break;
            }
            case TYPE_ADDRESS: {
                // The area label is filled either from the loaded address prefix or by the
                // location dialog, so an empty label means no area was chosen.
                String area = mTvArea.getText().toString().trim();
                if (TextUtils.isEmpty(area)) {
                    Application.showToastShort("请选择所在区域");
                } else {
                    if (TextUtils.isEmpty(content)) {
                        Application.showToastShort("请输入线下详细地址");
                    } else {
                        // With a shop, the whole shop goes to updateShop and success arrives in
                        // executeOnSaveShopSettingsSuccess. Without one, only mAddress is saved
                        // and executeOnSaveShopAddressSuccess follows.
                        if (mShop != null) {
                            //修改
                            mShop.getAddress().setDetail(content);
                            presenter.updateShop(mShop);
                        } else {
                            mAddress.setDetail(content);
                            presenter.saveAddress(mAddress);
                        }
                    }
                }
                break;
            }
        }
    }

    @OnClick(R.id.ly_select_area)
    void clickSelectArea() {
        InputUtils.hideSoftInput(mEtContent);
        // Zero ids are passed when the shop has no address, as the dialog's starting selection.
        int provinceId = 0;
        int cityId = 0;
        int districtId = 0;
        PartnerShop.Address address;
        if (mShop != null && (address = mShop.getAddress()) != null) {
            provinceId = address.getProvinceId();
            cityId = address.getCityId();
            districtId = address.getDistrictId();
        }
        SelectLocationDialog dialog = new SelectLocationDialog(this, provinceId, cityId, districtId);
        dialog.setListener(new SelectLocationDialog.OnLocationSelectedListener() {
            @Override
            public void onLocationSelected(Address province, Address city, Address district) {
                PartnerShop.Address shopAddress;
                if (mShop != null) {
                    shopAddress = mShop.getAddress();
                } else {
                    shopAddress = mAddress;
                }
                // Gives the shop an address object when it had none. Without a shop, shopAddress
                // is mAddress, which is created with the field and never set to null.
                if (shopAddress == null && mShop != null) {
                    shopAddress = new PartnerShop.Address();
                    mShop.setAddress(shopAddress);
                }
                // Names are joined with no separator to form the area label. A level whose name is
                // null or empty is skipped, so its earlier id and name stay on the address.
                StringBuffer buffer = new StringBuffer();
                if (province != null && !TextUtils.isEmpty(province.getName())) {
                    buffer.append(province.getName());
                    shopAddress.setProvinceId(province.getId());
                    shopAddress.setProvinceName(province.getName());
                }
                if (city != null && !TextUtils.isEmpty(city.getName())) {
                    buffer.append(city.getName());
                    shopAddress.setCityId(city.getId());
                    shopAddress.setCityName(city.getName());
                }
                if (district != null && !TextUtils.isEmpty(district.getName())) {
                    buffer.append(district.getName());
                    shopAddress.setDistrictId(district.getId());
                    shopAddress.setDistrictName(district.getName());
                }
                mTvArea.setText(buffer.toString());
            }
        });
        dialog.show();
    }

    @Override
    public void executeOnSaveShopSettingsSuccess() {
        Intent intent = new Intent();
        // Returns the edited shop so the caller can refresh its display.
        intent.putExtra("key_data", mShop);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void executeOnSaveShopAddressSuccess() {
        Application.showToastShort("保存成功");
        Intent intent = new Intent();
        // Returns only the standalone address, because no shop existed on this path.
        intent.putExtra("key_data", mAddress);
        setResult(RESULT_OK, intent);
        finish();
    }

    private TextWatcher watcher = new SimpleTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            // Uses the same trimmed-length format as fillUI, e.g. "12/30".
            mTvLessCount.setText(s.toString().trim().length() + "/" + lessCount);
        }
    };

    @Override
    public void executeOnLoadShopSettings(ShopSettingsResult data) {
        // After the load, mShop is non-null, so a later save in address mode goes through
        // updateShop, not saveAddress.
        mShop = data.getPartnerShop();
        fillUI();
    }
}
