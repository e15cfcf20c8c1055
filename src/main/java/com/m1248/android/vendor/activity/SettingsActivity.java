/*
 * The settings screen: app version, local cache size and clearing, update check, sign out, and
 * links to the about, user centre and security screens. Cache work runs in two background tasks.
 * CacheSizeTask fills in the size at start-up, and ClearCacheTask clears the cache and then resets
 * the shown size. Each task gets the activity passed into its callbacks and writes to
 * mTvCacheSize. The logout row is shown or hidden on each resume depending on whether an access
 * token exists.
 */
package com.m1248.android.vendor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.account.WechatBindPresenter;
import com.m1248.android.vendor.account.WechatBindPresenterImpl;
import com.m1248.android.vendor.base.MBaseActivity;
import com.m1248.android.vendor.format.CacheManager;
import com.m1248.android.vendor.update.UpdateActionListener;
import com.m1248.android.vendor.update.UpdateChecker;
import com.m1248.android.vendor.update.UpdateResponse;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.kit.util.WeakAsyncTask;

public class SettingsActivity extends MBaseActivity {

    @BindView(R.id.ly_logout)
    View mTvLogout;

    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settings;
    }

    @NonNull
    @Override
    public WechatBindPresenter createPresenter() {
        // A WechatBindPresenterImpl is created, although nothing in this class calls it.
        return new WechatBindPresenterImpl();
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
        setActionBarTitle(R.string.settings);
        mTvVersion.setText(InputUtils.getVersionName());
        // The size is computed off the main thread. The label keeps its layout text until
        // onPostExecute sets it.
        new CacheSizeTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, so the logout row reflects a sign-in or sign-out done
        // on another screen.
        mTvLogout.setVisibility(Application.hasAccessToken() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ly_version)
    void clickVersion() {
        // The listener is set before checkUpdate so it is in place when the result arrives. Action
        // 1 and action 3 each show a toast, and any other action value is ignored here.
        UpdateChecker.setUpdateListener(new UpdateActionListener() {
            @Override
            public void onAction(int action, UpdateResponse response) {
                switch (action) {
                    case 1:
                        Application.showToastShort("当前已是最新版本");
                        break;
                    case 3:
                        Application.showToastShort("暂无法获取更新,请稍后再试");
                        break;
                }
            }
        });
        UpdateChecker.checkUpdate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ly_logout)
    void clickSignOut() {
        new CustomDialog.Builder(this)
                .setMessage(R.string.sign_out_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Signs out first, then hides the logout row and closes the screen.
                        Application.instance().signOut();
                        dialog.dismiss();
                        mTvLogout.setVisibility(View.GONE);
                        finish();
                    }
                })
                .show();
    }

    @OnClick(R.id.ly_about)
    void clickAbout(){
        AppNavigator.goAbout(this);
    }

    @OnClick(R.id.ly_cache)
    void clickCleanCache() {
        new CustomDialog.Builder(this)
                .setMessage("确定要清理本地缓存吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The cache is cleared in the background after the dialog is dismissed.
                        new ClearCacheTask(SettingsActivity.this).execute();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @OnClick(R.id.ly_pin)
    void clickInfo(){
        AppNavigator.goUserCenter(this);
    }

    @OnClick(R.id.ly_security)
    void clickSecurity(){
        AppNavigator.goSettingsSecurity(this);
    }


    /**
     * Fetches the cache size string in the background and shows it on the label. If totalCacheSize
     * throws, the exception is swallowed and "0K" is shown instead.
     */
    class CacheSizeTask extends WeakAsyncTask<Void, Void, String, SettingsActivity> {

        public CacheSizeTask(SettingsActivity activity) {
            super(activity);
        }

        @Override
        protected String doInBackground(SettingsActivity activity, Void... params) {
            String result = "0K";
            try {
                result = CacheManager.totalCacheSize(activity);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(SettingsActivity activity, String result) {
            super.onPostExecute(activity, result);
            // onPostExecute runs on the main thread, so the view can be updated here.
            activity.mTvCacheSize.setText(result);
        }
    }

    /**
     * Clears the cache in the background, logging any exception's message instead of rethrowing
     * it. Afterwards the label is set to "0K" whether or not clearCache threw.
     */
    class ClearCacheTask extends WeakAsyncTask<Void, Void, Void, SettingsActivity> {

        public ClearCacheTask(SettingsActivity activity) {
            super(activity);
        }

        @Override
        protected Void doInBackground(SettingsActivity activity, Void... params) {
            try {
                CacheManager.clearCache(activity);
            } catch (Exception e) {
                AppLogger.error(e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(SettingsActivity activity, Void result) {
            super.onPostExecute(activity, result);
            activity.mTvCacheSize.setText("0K");
        }
    }

}
