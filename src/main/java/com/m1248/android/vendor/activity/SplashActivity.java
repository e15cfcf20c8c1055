/*
 * Runs the launch screen, which checks the storage-write permission, animates the app name and
 * then routes the user to the next screen. On Android M and later, init only calls normalProcess
 * once the permission is held. Otherwise it goes through an explanation dialog, the system request
 * and onRequestPermissionsResult, which may lead to a retry dialog or to app settings;
 * onActivityResult checks again on return. normalProcess opens the guide at once or, after a
 * delay, runs goNext, which picks sign-in, bind-mobile or main. Alongside this, init builds spring
 * animations for each letter and the description, and onResume starts them once.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.animation.SpringForce;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.m1248.android.mall.im.ImManager;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.widget.CustomDialog;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.midatia.common.kit.util.InputUtils;

import java.util.ArrayList;

public class SplashActivity extends MBaseActivity {

    /**
     * Delay in milliseconds (3000) before goNext runs, used only once the guide has already been
     * shown.
     */
    private static final long WAIT_TIME = 3 * 1000;
    /**
     * Request code handed to the bind-mobile screen when the signed-in user has no mobile number.
     */
    private static final int REQUEST_BIND_MOBILE = 1;
    /**
     * Holds the delayed goNext callback; onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    /**
     * Set true only in init when SDK > 16; handleAnimations clears it so the animations play on
     * the first resume only, not on every return to the screen.
     */
    private boolean needAnim;
    private LinearLayout lyName;
    /**
     * One spring per app-name character, in text order; a spring's index in this list sets its
     * start delay.
     */
    private ArrayList<SpringAnimation> mLetterAnims;
    private TextView mTvDesc;
    private ValueAnimator descTitleAlphaAnim;
    private SpringAnimation descTitleAnimY;

    @Override
    protected void onResume() {
        super.onResume();
        handleAnimations();
    }

    @Override
    protected void onDestroy() {
        // Removing every pending callback stops the delayed goNext from opening another screen
        // after this one is gone. Letter animations posted on views are not affected.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImManager.init(true);
        // On recreation the launch intent is replaced by an empty one, so its original extras are
        // not seen again.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){ //大于等于6W版本调用系统权限申请
            // Only the first entry of permissions is checked; the array holds a single permission
            // and is set when the object is constructed, so it is ready here.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED ) {
                // normalProcess is deferred here; it runs later from onRequestPermissionsResult
                // once the user grants access.
                showDialogTipUserRequestPermission();
            } else {
               normalProcess();
            }
        }else {
            normalProcess();
        }

        lyName = (LinearLayout) findViewById(R.id.ly_name);

        final String name = getString(R.string.app_name);
        final int length = name.length();
        mLetterAnims = new ArrayList<>();
        // Each UTF-16 char of the name gets its own TextView, so for a four-character name the row
        // holds four views.
        for (int i = 0; i < length; i++) {
            TextView tvLetter = (TextView) LayoutInflater.from(SplashActivity.this).inflate(R.layout.item_splash_name_letter, null);
            tvLetter.setText(name.substring(i, i + 1));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = (int) InputUtils.dpToPx(40.F);
            lyName.addView(tvLetter, lp);
            // Letters are always added, but on SDK 16 and below they keep no offset and no spring,
            // so they simply appear in place.
            if (Build.VERSION.SDK_INT > 16) {
                ViewHelper.setTranslationY(tvLetter, InputUtils.dpToPx(300.F));
                final SpringAnimation animation = new SpringAnimation(tvLetter, DynamicAnimation.TRANSLATION_Y, 0);
                animation.getSpring().setStiffness(SpringForce.STIFFNESS_VERY_LOW);
                animation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
                // The start value matches the 300dp offset set just above, so the spring starts
                // from where the letter is drawn and settles at translation 0.
                animation.setStartValue(InputUtils.dpToPx(300.F));
                mLetterAnims.add(animation);
            }
        }
        if (Build.VERSION.SDK_INT > 16) {
            needAnim = true;
            mTvDesc = (TextView) findViewById(R.id.tv_desc);
            // Offset is 500 raw pixels, not dp as with the letters, so the travel distance varies
            // with screen density.
            mTvDesc.setTranslationY(500);
            mTvDesc.setAlpha(0.F);
            descTitleAnimY = new SpringAnimation(mTvDesc, DynamicAnimation.TRANSLATION_Y, 0);
            descTitleAnimY.getSpring().setStiffness(SpringForce.STIFFNESS_VERY_LOW);
            descTitleAnimY.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
            // Animates a bare float from 0 to 1 over 1000 ms; the listener copies each value onto
            // the description's alpha.
            descTitleAlphaAnim = ObjectAnimator.ofFloat(0F, 1F);
            descTitleAlphaAnim.setDuration(1000);
            descTitleAlphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setAlpha(mTvDesc, (Float) animation.getAnimatedValue());
                }
            });
        }
    }


    private void handleAnimations() {
        if (needAnim) {
            needAnim = false;
            for (final SpringAnimation anim : mLetterAnims) {
                lyName.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        anim.start();
                    }
                }, mLetterAnims.indexOf(anim) * 100);
            }
            mTvDesc.postDelayed(new Runnable() {
                @Override
                public void run() {
                    descTitleAlphaAnim.setStartDelay(100);
                    descTitleAlphaAnim.start();
                    descTitleAnimY.start();
                }
            }, 300);
        }

    }

    private void normalProcess(){
        // First launch goes straight to the guide with no wait, and the splash finishes so back
        // does not return to it.
        if (!Application.hasShowGuide()) {
            startActivity(new Intent(this, WelcomeGuideActivity.class));
            finish();
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        }else {
            // The three-second wait also gives the letter and description animations time to play
            // before goNext replaces the screen.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goNext();
                }
            }, WAIT_TIME);
        }
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    /**
     * Left empty so the back key is ignored and cannot close the splash during the wait or a
     * permission dialog.
     */
    @Override
    public void onBackPressed() {

    }

    private void goNext() {
        // Counts as signed in only with both an access token and a non-empty IM token; otherwise
        // sign-in opens with argument 0.
        if (Application.hasAccessToken() && !TextUtils.isEmpty(ImManager.getImToken())) {
            // A signed-in user without a mobile number must bind one before reaching main.
            if (TextUtils.isEmpty(Application.getCurrentUser().getMobile())) {
                AppNavigator.goBindMobileFromSign(this, true, REQUEST_BIND_MOBILE);
            } else {
                AppNavigator.goMain(this);
            }
        } else {
            AppNavigator.goSignIn(this, 0);
        }

        // Runs on every branch, so the splash never stays in the back stack.
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }


    private String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * The dialog cannot be cancelled, so its single button is the only way forward, and that
     * button starts the system request.
     */
    private void showDialogTipUserRequestPermission() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_permission_request_info, null);
        new CustomDialog.Builder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("开启"+ getResources().getString(R.string.app_name))
                .setView(v, 0)
                .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        startRequestPermission();
                    }
                }).show();

    }

    private void startRequestPermission() {
        // Request code 321 is the one matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, permissions, 321);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 321 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // An empty grantResults array, as when the request is interrupted, falls through to
            // the else branch and continues with normalProcess.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // After a denial, a false rationale flag means the system will not ask again, so
                // only app settings can grant it; true means the request may be shown again.
                if (!shouldShowRequestPermissionRationale(permissions[0])) {
                    showDialogTipUserGoToAppSetting();
                } else {
                    showDialogRefuse();
                }
            }else {
                normalProcess();
            }
        }

    }

    /**
     * OK asks again through startRequestPermission; cancel finishes the activity, leaving the app
     * without going further.
     */
    private void showDialogRefuse(){
        new CustomDialog.Builder(this)
                .setMessage(getString(R.string.dialog_need_permission_info))
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startRequestPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .show();
    }

    /**
     * Built once and reused, so repeated returns from settings show the same dialog instead of
     * stacking new ones.
     */
    private CustomDialog dialogGoSetting;
    private void showDialogTipUserGoToAppSetting() {

        if (dialogGoSetting == null) {
            dialogGoSetting = new CustomDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setTitle(getString(R.string.dialog_permission_reject_go_settings_title))
                    .setMessage(getString(R.string.dialog_permission_reject_go_settings_tip, getResources().getString(R.string.app_name)))
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToAppSetting();
                        }
                    })
                    .setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .build();
        }

        dialogGoSetting.show();
    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Request code 123 is the one matched in onActivityResult when the user comes back from
        // settings.
        startActivityForResult(intent,123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Permission still missing after returning from settings shows the same
            // non-cancellable dialog again.
            if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED ) {
                showDialogTipUserGoToAppSetting();
            }else {
                // The cached dialog may still be on screen, so it is dismissed before routing
                // continues.
                if (dialogGoSetting != null && dialogGoSetting.isShowing()){
                    dialogGoSetting.dismiss();
                }
                normalProcess();
            }
        }
    }

}
