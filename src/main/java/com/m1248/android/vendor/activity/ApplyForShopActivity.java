/*
 * Collects shop-application details (name, mobile, SMS code, region, street address, invite code)
 * and passes them to the presenter. The code button asks the presenter to send a code.
 * startRequestingCode swaps the button for a spinner; the success or failure callback swaps it
 * back. On success a ResendCodeTimer also disables the button for the number of seconds the result
 * gives. Region ids come from SelectLocationDialog and are held in fields until submit. A
 * successful submit opens the main screen and closes this one; signing out leads back to sign-in.
 */
package com.m1248.android.vendor.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.account.ApplyPartnerPresenter;
import com.m1248.android.vendor.account.ApplyPartnerPresenterImpl;
import com.m1248.android.vendor.account.ApplyPartnerView;
import com.m1248.android.vendor.activity.view.SelectLocationDialog;
import com.m1248.android.vendor.api.result.GetRegCodeResult;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.model.User;
import com.m1248.android.vendor.model.address.Address;
import com.midatia.common.kit.util.InputUtils;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;
import fr.castorflex.android.circularprogressbar.CircularProgressDrawable;

public class ApplyForShopActivity extends MBaseActivity<ApplyPartnerView, ApplyPartnerPresenter> implements ApplyPartnerView {
	/**
	 * Boolean extra read into next in init; it defaults to false when absent.
	 */
	public static final String KEY_NEXT = "key_next";
	private boolean next;
	@BindView(R.id.et_name)
	EditText mEtName;
	@BindView(R.id.et_mobile)
	EditText mEtMoblie;
	@BindView(R.id.et_code)
	EditText mEtCode;
	@BindView(R.id.et_address)
	EditText mEtAddress;
	@BindView(R.id.et_invite_code)
	EditText mEtInviteCode;
	@BindView(R.id.tv_area)
	TextView mTvArea;
	@BindView(R.id.tv_get_code)
	TextView mTvGetCode;
	@BindView(R.id.progress_bar)
	CircularProgressBar progressBar;

	/**
	 * Region ids set only by the location dialog; they keep Java's default 0 until then, and
	 * submit checks the area text rather than these ids.
	 */
	public int mCurrentCityId;
	public int mCurrentProvinceId;
	public int mCurrentDistrictId;
	/**
	 * Kept so that startCountDown can cancel a running timer before it starts a new one.
	 */
	private ResendCodeTimer mTimer;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_apply_for_shop;
	}

	@Override
	protected int getActionBarCustomView() {
		return R.layout.toolbar_simple_title_with_right_text;
	}

	@Override
	protected boolean hasBackButton() {
		return false;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		setActionBarTitle("填写开店资料");
		setActionBarRight("切换账号");
		next = getIntent().getBooleanExtra(KEY_NEXT, false);
		User user = Application.getCurrentUser();
		// Prefills the mobile field when the current user has a non-empty mobile.
		if (user != null && !TextUtils.isEmpty(user.getMobile()))
			mEtMoblie.setText(user.getMobile());
	}

	@OnClick(R.id.tv_get_code)
	void clickGetCode() {
		String mobile = mEtMoblie.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			mEtMoblie.requestFocus();
			// The field's hint doubles as the toast text.
			Application.showToastShort(mEtMoblie.getHint().toString());
			InputUtils.showSoftInput(mEtMoblie);
		} else
			presenter.sendRegCode(mobile);
	}

	@OnClick(R.id.tv_area)
	void clickArea() {
		SelectLocationDialog dialog = new SelectLocationDialog(this);
		dialog.setListener(new SelectLocationDialog.OnLocationSelectedListener() {
			@Override
			public void onLocationSelected(Address province, Address city, Address district) {
				mCurrentProvinceId = province.getId();
				mCurrentCityId = city.getId();
				mCurrentDistrictId = district.getId();
				// The label joins only the non-empty abbreviations, e.g. an empty city
				// abbreviation gives province plus district.
				StringBuffer sb = new StringBuffer();
				if (!TextUtils.isEmpty(province.getAbbr()))
					sb.append(province.getAbbr());
				if (!TextUtils.isEmpty(city.getAbbr()))
					sb.append(city.getAbbr());
				if (!TextUtils.isEmpty(district.getAbbr()))
					sb.append(district.getAbbr());
				mTvArea.setText(sb.toString());
			}
		});
		dialog.show();
	}

	@OnClick(R.id.tv_submit)
	void clickSubmit() {
		// Fields are checked in screen order. The first empty one gets focus, a hint toast and the
		// keyboard, and submission stops. Street address is the only field not checked.
		String name = mEtName.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			mEtName.requestFocus();
			Application.showToastShort(mEtName.getHint().toString());
			InputUtils.showSoftInput(mEtName);
			return;
		}
		String mobile = mEtMoblie.getText().toString().trim();
		if (TextUtils.isEmpty(mobile)) {
			mEtMoblie.requestFocus();
			Application.showToastShort(mEtMoblie.getHint().toString());
			InputUtils.showSoftInput(mEtMoblie);
			return;
		}
		String code = mEtCode.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			mEtCode.requestFocus();
			Application.showToastShort(mEtCode.getHint().toString());
			InputUtils.showSoftInput(mEtCode);
			return;
		}
		String area = mTvArea.getText().toString().trim();
		if (TextUtils.isEmpty(area)) {
			// The area view takes no typing, so only the toast is shown.
			Application.showToastShort(mTvArea.getHint().toString());
			return;
		}
		String address = mEtAddress.getText().toString().trim();
		String inviteCode = mEtInviteCode.getText().toString().trim();
		if (TextUtils.isEmpty(inviteCode)) {
			Application.showToastShort("请输入邀请码");
			mEtInviteCode.requestFocus();
			return;
		}
		presenter.submitApply(name, mobile, code, mCurrentProvinceId, mCurrentCityId, mCurrentDistrictId, address, inviteCode);
	}

	@Override
	public void executeRequestSuccess(GetRegCodeResult result) {
		Application.showToastShort("已发送验证码");
		mEtCode.requestFocus();
		// The countdown length comes from the server result.
		startCountDown(result.getSeconds());
		mTvGetCode.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void executeRequestCodeFailure(String message) {
		mTvGetCode.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		Application.showToastShort(message);
	}

	@Override
	public void executeOnSubmitSuccess() {
		// Sets RESULT_OK before finishing, so a caller that started this screen for a result sees
		// success.
		setResult(RESULT_OK);
		AppNavigator.goMain(this);
		finish();
		overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
	}

	@Override
	public void startRequestingCode() {
		// INVISIBLE keeps the button's space in the layout while the spinner shows.
		mTvGetCode.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		Drawable d = progressBar.getIndeterminateDrawable();
		CircularProgressDrawable i = (CircularProgressDrawable) d;
		i.start();
	}

	public void startCountDown(int seconds) {
		// Cancelling first stops an old timer from still rewriting the button text.
		if (mTimer != null)
			mTimer.cancel();
		mTimer = new ResendCodeTimer(seconds);
		mTimer.start();
	}

	class ResendCodeTimer extends CountDownTimer {

		public ResendCodeTimer(long seconds) {
			// Converts seconds to milliseconds with one-second ticks, e.g. 60 becomes 60000 ms.
			super(seconds * 1000, 1000);
		}

		@Override
		public void onTick(long l) {
			mTvGetCode.setEnabled(false);
			// l is the remaining milliseconds; integer division truncates, so 59500 shows 59s.
			mTvGetCode.setText("重新获取(" + l / 1000 + "s)");
		}

		@Override
		public void onFinish() {
			mTvGetCode.setEnabled(true);
			mTvGetCode.setText("获取验证码");

		}
	}

	@OnClick(R.id.tv_sign_out)
	void clickSignOut() {
		// Signs out, opens sign-in with request code 0 and closes this screen.
		Application.instance().signOut();
		AppNavigator.goSignIn(ApplyForShopActivity.this, 0);
		finish();
	}

	@NonNull
	@Override
	public ApplyPartnerPresenter createPresenter() {
		return new ApplyPartnerPresenterImpl();
	}

	@Override
	protected void onActionRightClick(View v) {
		// The right toolbar text (switch account) does the same as the sign-out button.
		clickSignOut();
	}
}
