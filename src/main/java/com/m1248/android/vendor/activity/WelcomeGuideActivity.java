/*
 * Runs a first-run guide: a ViewPager of slides with a circle indicator and a crossfade page
 * transformer. The register and sign-in buttons, and taps on a guide page, all mark the guide as
 * shown and open sign-up or sign-in for a result. A successful result closes the guide. On
 * Lollipop and later, the content is laid out behind a transparent status bar.
 */
package com.m1248.android.vendor.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.adapter.WelcomeGuidePagerAdapter;
import com.m1248.android.vendor.base.MBaseActivity;
import com.nineoldandroids.view.ViewHelper;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class WelcomeGuideActivity extends MBaseActivity
		implements ViewPager.OnPageChangeListener, WelcomeGuidePagerAdapter.GuideClickListener {
	@BindView(R.id.pager) ViewPager mViewPager;
	@BindView(R.id.indicator) CirclePageIndicator indicator;
	@BindView(R.id.ly_button) View lyButton;
	/**
	 * Shared by the sign-up and sign-in launches, so one check in onActivityResult covers both.
	 */
	private static final int REQUEST_CODE = 1;

	private WelcomeGuidePagerAdapter mAdapter;
	private Animation mSlowShow;
	private Animation mSlowHide;

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_welcome_guide;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		mAdapter = new WelcomeGuidePagerAdapter(this, this);
		mViewPager.setAdapter(mAdapter);
		// The true argument draws pages in reverse order, and CrossfadePageTransformer sets the
		// per-page offsets and fades.
		mViewPager.setPageTransformer(true, new CrossfadePageTransformer());
		indicator.setViewPager(mViewPager);
		// Removed again in onDestroy.
		mViewPager.addOnPageChangeListener(this);
		mSlowShow = AnimationUtils.loadAnimation(this, R.anim.slow_show);
		mSlowHide = AnimationUtils.loadAnimation(this, R.anim.slow_hide);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Lays the content out under the status bar, and the next line makes the bar
			// transparent so the slide backgrounds show through.
			getWindow()
					.getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
		}
	}

	@Override public void onDestroy() {
		super.onDestroy();
		mViewPager.removeOnPageChangeListener(this);
	}

	@Override @NonNull public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
		// Uses a plain base presenter, because this screen has no presenter logic of its own.
		return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
	}

	@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override public void onPageSelected(int position) {

	}

	@Override public void onPageScrollStateChanged(int state) {

	}

	@OnClick(R.id.tv_register)
	void clickRegister(){
		// The flag is set before navigating, so the guide counts as shown even if the user backs
		// out of sign-up.
		Application.setHasShowGuide(true);
		AppNavigator.goSignUp(this, REQUEST_CODE);
	}

	@OnClick(R.id.tv_sign_in)
	void clickSignIn(){
		Application.setHasShowGuide(true);
		AppNavigator.goSignIn(this, REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// An OK result from either screen closes the guide. A cancelled result leaves it open.
		if(resultCode == RESULT_OK && requestCode == REQUEST_CODE){
			finish();
		}
	}

	@Override
	public void onGuideClick(View itemView) {
		Application.setHasShowGuide(true);
		AppNavigator.goSignIn(this, REQUEST_CODE);
	}

	/**
	 * For positions between -1 and 1, cancels the pager's normal slide by translating the page by
	 * -position times its width, so pages stay in place. It then fades the background and moves
	 * each text and image view at its own rate. For example, at position 0.5 with a width of 1080,
	 * the page moves -540, alpha is 0.5, the title moves 540, the subtitle 432 and the guide image
	 * 270, using integer pageWidth / 2.
	 */
	public class CrossfadePageTransformer implements ViewPager.PageTransformer {

		@Override
		public void transformPage(View page, float position) {
			int pageWidth = page.getWidth();
			View ivBack = page.findViewById(R.id.background);
			View tvTitle = page.findViewById(R.id.tv_title);
			View tvSubTitle = page.findViewById(R.id.tv_sub_title);
			View ivGuide = page.findViewById(R.id.iv_guide);

			if (0 <= position && position < 1) {
				ViewHelper.setTranslationX(page, pageWidth * -position);
			}
			if (-1 < position && position < 0) {
				ViewHelper.setTranslationX(page, pageWidth * -position);
			}

			// Pages at -1 or less, at 1 or more, or exactly at 0 are not changed here.
			if (position <= -1.0f || position >= 1.0f || position == 0) {

			} else {
				// Each child is null-checked, so pages without some of these ids still animate the
				// parts they have.
				if (ivBack != null) {
					ViewHelper.setAlpha(ivBack, 1.0f - Math.abs(position));
				}
				if (tvTitle != null) {
					ViewHelper.setTranslationX(tvTitle, pageWidth * position);
					ViewHelper.setAlpha(tvTitle, 1.0f - Math.abs(position));
				}
				if (tvSubTitle != null) {
					ViewHelper.setTranslationX(tvSubTitle, pageWidth*position*0.8f);
					ViewHelper.setAlpha(tvSubTitle, 1.0f - Math.abs(position));
				}
				if (ivGuide != null) {
					ViewHelper.setTranslationX(ivGuide, (pageWidth / 2) * position);
					ViewHelper.setAlpha(ivGuide, 1.0f - Math.abs(position));
				}
			}
		}
	}
}
