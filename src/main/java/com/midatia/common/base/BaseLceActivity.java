/*
 * Base activity that wires creation in a fixed order: onCreate runs dependency injection, the
 * parent's onCreate, optional swipe-back setup, the window title feature, the content layout,
 * toolbar setup and the subclass's init. It then registers broadcast receivers that finish the
 * activity. Hooks such as hasActionBar, hasBackButton, getActionBarCustomView and
 * getActionBarTitle steer how initActionBar builds the toolbar, and its right-hand views send
 * clicks to onActionRightClick. One wait dialog is created lazily, shown only while the activity
 * is resumed, and dismissed on pause and destroy. onDestroy undoes the receiver registrations and
 * the SlideViewKeeper push made in onCreate.
 */
package com.midatia.common.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.midatia.common.R;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.BaseView;
import com.midatia.common.kit.app.BaseApplication;
import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;
import com.midatia.common.widget.WaitDialog;
import com.midatia.common.widget.WaitDialogFactory;
import com.midatia.common.widget.swipeback.SlideHelper;
import com.midatia.common.widget.swipeback.SlideViewKeeper;

import state.InstanceStateHelper;

/**
 * 基本的 Activity，apk 中所有的 Activity 应该继承自此类。
 */
public abstract class BaseLceActivity<V extends BaseView, P extends BasePresenter<V>>
        extends TMvpLceActivity<V, P>
        implements BaseView {

    private static final String TAG = "BaseLceActivity";

    /**
     * 退出应用广播。
     */
    public static final String INTENT_ACTION_EXIT_APP = "INTENT_ACTION_EXIT_APP_8888";

    /**
     * Activities whose isNeedSignIn returns true register mSignOutReceiver for this action in
     * onCreate and are finished when it is broadcast.
     */
    public static final String INTENT_ACTION_SIGNOUT = "INTENT_ACTION_SIGNOUT_8888";
    /**
     * Registered for INTENT_ACTION_EXIT_APP by each instance in onCreate, so one such broadcast
     * finishes every instance that has not yet been destroyed.
     */
    private BroadcastReceiver mExistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    private BroadcastReceiver mSignOutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * Must return the same value in onCreate and onDestroy, because both check it to register and
     * unregister the sign-out receiver.
     */
    protected boolean isNeedSignIn() {
        return false;
    }


    /**
     * 指定是否存在 actionBar。
     *
     * @return true 需要创建 ActionBar，false 不需要。
     */
    protected boolean hasActionBar() {
        // When false, FEATURE_NO_TITLE is requested before the content is set and initActionBar is
        // skipped.
        return true;
    }

    /**
     * 获取 actionBar 的标题。
     *
     * @return 标题的 id。
     */
    protected
    @StringRes
    int getActionBarTitle() {
        // The default is a real resource id and so is nonzero, which means initActionBar still
        // sets this empty string as the title.
        return R.string.midatia_empty_string;
    }

    /**
     * 指定是否存在 actionBar 的左侧后退按钮。
     *
     * @return true 需要后退按钮，false 不需要。
     */
    protected boolean hasBackButton() {
        // Also turns on swipe-back: SlideHelper is created only when this is true, onPostCreate
        // attaches its layout, and initActionBar takes the branch that wires a back button.
        return false;
    }

    /**
     * 获取自定义 actionbar 的资源。
     *
     * @return 自定义 actionbar 的资源 id。
     */
    protected
    @LayoutRes
    int getActionBarCustomView() {
        // A value of 0 means no custom view is inflated into the toolbar, so the title and
        // right-button fields stay null.
        return 0;
    }


    @Override
    public void onBackPressed() {
        // While the swipe-back helper reports a slide in progress, the back press is swallowed so
        // the activity is not finished mid-gesture; with no helper, back works normally.
        if(mHelper==null||!mHelper.isSliding()) {
            super.onBackPressed();
        }
    }

    /**
     * interface for Activity/Fragment/View/Dialog to create apiService
     */
    @Override
    public abstract <API> API createApiService(Class<API> clazz);

    @Override
    protected void onDestroy() {
        //注销整个应用退出广播
        if (isNeedSignIn()) {
            // Must mirror the registration in onCreate, because unregistering a receiver that was
            // never registered throws IllegalArgumentException.
            unregisterReceiver(mSignOutReceiver);
        }
        unregisterReceiver(mExistReceiver);
        mExistReceiver = null;
        // Cleared before the dialog is hidden, so isAvailable reports false for the rest of
        // teardown.
        _isAvailable = false;
        hideWaitDialog();
        // Pops the same content view that was pushed at the end of onCreate, so SlideViewKeeper
        // pushes and pops stay paired per activity.
        SlideViewKeeper.popView(getWindow().getDecorView().findViewById(android.R.id.content));
        super.onDestroy();
    }

    @Override
    public void startActivity(Intent intent) {
        startAnimForActivity();
        super.startActivity(intent);
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startAnimForActivity();
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * BaseLceFragment calls this after a fragment starts an activity, so fragment launches reach
     * the same hook that startActivity here uses.
     */
    public void executeOnFragmentStartActivity() {
        startAnimForActivity();
    }

    private void startAnimForActivity() {
    }
    /**
     * Non-null only when hasBackButton returned true in onCreate; onBackPressed checks for null,
     * but onPostCreate relies on the same hasBackButton result.
     */
    private SlideHelper mHelper;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Set first so isAvailable is already true while injectDependencies and init run.
        _isAvailable = true;
        // Runs before super.onCreate, so injected fields are set before the parent's creation and
        // init.
        injectDependencies();
        super.onCreate(savedInstanceState);
        //初始化slideback
        if (hasBackButton()) {
            mHelper=new SlideHelper(this);
            mHelper.setTransparentBackground();
        }
        //保存屏幕尺寸信息
        BaseApplication.saveDisplaySize(this);
        if (!hasActionBar()) {
            // Window features must be requested before setContentView, otherwise the framework
            // throws AndroidRuntimeException.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        onBeforeSetContentLayout();

        AppLogger.log(TAG, "layout res:" + getLayoutRes());
        // A layout id of 0 skips setContentView; the toolbar lookup below then finds nothing and
        // initActionBar returns at once.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }

        // Toolbar setup needs a Toolbar with id action_bar in the layout; a null result makes
        // initActionBar do nothing.
        mActionBar = (Toolbar) findViewById(R.id.action_bar);
        // Assigned here, so inflateView works only from this point on, which covers initActionBar
        // and init.
        mInflater = getLayoutInflater();

        if (hasActionBar()) {
            initActionBar(mActionBar);
        }

        // Runs after the layout and toolbar are ready, so subclasses can use views and the title
        // setters here.
        init(savedInstanceState);

        // 注册整个应用退出广播
        IntentFilter exitFilter = new IntentFilter(INTENT_ACTION_EXIT_APP);
        registerReceiver(mExistReceiver, exitFilter);
        if (isNeedSignIn()) {
            // 注册重新登陆应用广播
            IntentFilter signFilter = new IntentFilter(INTENT_ACTION_SIGNOUT);
            registerReceiver(mSignOutReceiver, signFilter);
        }

        // Pushed last, after init; onDestroy pops the same view.
        SlideViewKeeper.pushView(getWindow().getDecorView().findViewById(android.R.id.content));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mHelper exists only if hasBackButton also returned true in onCreate, so the result must
        // not change between the two calls.
        if(hasBackButton())
            mHelper.attachSlideLayout();
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    protected void onBeforeSetContentLayout() {
    }

    /**
     * 做初始化的工作。
     *
     * @param savedInstanceState
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 内容视图变化后绑定 ButterKnife 视图。
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The framework calls this after each setContentView, so annotated views are bound again
        // whenever the content is replaced, including the first time in onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Fields handled by InstanceStateHelper are written after the framework state is saved;
        // BaseLceFragment also restores them before it creates its view.
        InstanceStateHelper.saveInstanceState(this, outState);
    }

    protected void injectDependencies() {
    }

    @Override
    protected void onPause() {
        // Cleared before the dialog is hidden, so showWaitDialog returns null until onResume sets
        // the flag again.
        _isVisible = false;
        hideWaitDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        _isVisible = true;
        super.onResume();
    }

    @Override
    public boolean isVisible() {
        return _isVisible;
    }

    /**
     * True between onResume and onPause; only while it is true does showWaitDialog create or show
     * a dialog.
     */
    protected boolean _isVisible;

    /**
     * True from the start of onCreate until onDestroy.
     */
    private boolean _isAvailable;

    /**
     * 显示一个通用等待框，此 Dialog 不可从外部点击取消。
     * <p>{@link #showWaitDialog(int)}
     */
    @Override
    public WaitDialog showWaitDialog() {
        return showWaitDialog(R.string.midatia_please_wait);
    }

    /**
     * 显示等待框，此 Dialog 不可从外部点击取消。
     * <p>{@link #showWaitDialog(String)}
     *
     * @param resid 资源 ID
     * @return 返回一个 Dialog
     */
    @Override
    public WaitDialog showWaitDialog(@StringRes int resid) {
        return showWaitDialog(getString(resid), false);
    }

    /**
     * 控制显示等待框是否可以从外部点击取消。
     * <p>{@link #showWaitDialog(String, boolean)}
     *
     * @param resid      资源 ID
     * @param cancelable 外部是否可以点击取消
     * @return 返回一个 Dialog
     */
    @Override
    public WaitDialog showWaitDialog(@StringRes int resid, boolean cancelable) {
        return showWaitDialog(getString(resid), cancelable);
    }

    /**
     * 显示等待框，此 Dialog 不可从外部点击取消。
     * <p>{@link #showWaitDialog(String, boolean)}
     *
     * @param message 显示的文字信息
     * @return 返回一个 Dialog
     */
    @Override
    public WaitDialog showWaitDialog(String message) {
        return showWaitDialog(message, false);
    }


    /**
     * 显示等待框，此 Dialog 可从外部点击取消。
     *
     * @param message 显示的文字信息
     * @return 返回一个 Dialog
     */
    @Override
    public WaitDialog showWaitDialog(String message, DialogInterface.OnCancelListener l) {
        // Both overloads that take a cancel listener always make the dialog cancelable, so the
        // listener can be reached.
        return showWaitDialog(message, true, l);
    }

    /**
     * 显示等待框，此 Dialog 可从外部点击取消。
     *
     * @param messageId 文字资源 ID
     * @param l         取消时的回调
     * @return 返回一个 Dialog
     */
    @Override
    public WaitDialog showWaitDialog(@StringRes int messageId, DialogInterface.OnCancelListener l) {
        return showWaitDialog(getString(messageId), true, l);
    }


    /**
     * 显示等待框。
     * <p>你可以控制当按返回键时此 Dialog 是否可以取消显示。
     * <p>另外，千万别在非 UI 线程里调用这个方法。
     *
     * @param message    显示的文字信息
     * @param cancelable 是否能被取消
     * @return 返回一个 Dialog
     */
    @Override
    public WaitDialog showWaitDialog(String message, boolean cancelable) {
        return showWaitDialog(message, cancelable, null);
    }

    /**
     * 显示等待框。
     * <p>你可以控制当按返回键时此 Dialog 是否可以取消显示。
     * <p>另外，千万别在非 UI 线程里调用这个方法。
     *
     * @param message    显示的文字信息
     * @param cancelable 是否能被取消
     * @return 返回一个 Dialog，不可见时返回 null
     */
    public WaitDialog showWaitDialog(String message, boolean cancelable, DialogInterface.OnCancelListener l) {
        // While the activity is not resumed, this method shows nothing and returns null, so
        // callers must handle a null result.
        if (_isVisible) {
            // The single instance is reused: a second call while it exists only updates
            // cancelability, message and listener, then shows it again.
            if (_waitDialog == null) {
                _waitDialog = WaitDialogFactory.create(this, message);
            }
            // Guards against the factory returning null, in which case null is returned.
            if (_waitDialog != null) {
                _waitDialog.setCancelable(cancelable);
                _waitDialog.updateMessage(message);
                // A null listener, which overloads without one pass, clears any listener left on
                // the reused dialog by an earlier call.
                _waitDialog.setOnCancelListener(l);
                _waitDialog.show();
            }
        } else {
            return null;
        }

        return _waitDialog;
    }

    /**
     * 隐藏等待框。
     * <p>另外，千万别在非 UI 线程里调用这个方法。
     */
    @Override
    public void hideWaitDialog() {
        // After a dismiss the field is nulled so the next show builds a new dialog; if dismiss
        // throws, the error is only printed and the old reference is kept.
        if (_waitDialog != null) {
            try {
                _waitDialog.setOnCancelListener(null);
                _waitDialog.dismiss();
                _waitDialog = null;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isAvailable() {
        return _isAvailable;
    }

    /**
     * Progress 的对话框。也许你应该使用 {@link #showWaitDialog(String)}。
     */
    protected WaitDialog _waitDialog;

    protected View inflateView(final int layoutRes) {
        // Inflated with no parent, so layout params from the root of the XML are dropped;
        // initActionBar supplies MATCH_PARENT params when it adds the view.
        return mInflater.inflate(layoutRes, null);
    }

    protected Toolbar mActionBar;

    protected LayoutInflater mInflater;

    /**
     * Receives the clicked view from both the tv_right text and the iv_right image of the custom
     * toolbar view, so check the view's id to tell them apart.
     */
    protected void onActionRightClick(View v) {

    }

    /**
     * Set only when a custom toolbar view is inflated; the title and right-button setters do
     * nothing while these are null.
     */
    private TextView mTvActionTitle;
    private TextView mTvRight;

    @CallSuper
    protected void setActionBarTitle(@StringRes final int titleRes) {
        // A resource id of 0 is ignored, so the title cannot be cleared through this overload.
        if (titleRes != 0) {
            setActionBarTitle(getString(titleRes));
        }
    }

    @CallSuper
    protected void setActionBarTitle(String title) {

        if (hasActionBar()) {
            if (mTvActionTitle != null) {
                mTvActionTitle.setText(title);
            }
            if (mActionBar != null) {
                mActionBar.setTitle(title);
            }
        }
        // Runs even when hasActionBar is false, so any support action bar present still gets the
        // title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

    }

    /**
     * 设置 actionbar 右侧按钮内容
     *
     * @param rightStr
     */
    public void setActionBarRight(String rightStr) {
        if (mTvRight != null) {
            mTvRight.setText(rightStr);
        }
    }

    public void setActionBarRight(int rightId) {
        if (mTvRight != null) {
            mTvRight.setText(rightId);
        }
    }

    /**
     * 显示 actionbar 右侧的按钮
     */
    protected void showActionBarRight() {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏avtionbar 右侧的按钮
     */
    protected void hideActionBarRight() {
        if (mTvRight != null) {
            mTvRight.setVisibility(View.GONE);
        }
    }


    /**
     * 设置 action bar，子类在重写此方法时，请最开始调用超类的方法。
     */
    @CallSuper
    protected void initActionBar(Toolbar toolbar) {
        // Without a Toolbar with id action_bar nothing is set up, not even the title.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        // The back-button branch wires a back view to close the soft keyboard and then run
        // onBackPressed, and it zeroes the toolbar padding; the other branch has no back handling.
        if (hasBackButton()) {
            int customRes = getActionBarCustomView();

            if (customRes != 0) {
                final View customView = inflateView(customRes);
                mTvActionTitle = (TextView) customView.findViewById(R.id.tv_title);
                mTvRight = (TextView) customView.findViewById(R.id.tv_right);
                if (mTvRight != null) {
                    mTvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionRightClick(v);
                        }
                    });
                }

                View ivRight = customView.findViewById(R.id.iv_right);
                if (ivRight != null) {
                    ivRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionRightClick(v);
                        }
                    });

                }
                Toolbar.LayoutParams lps = new Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Taken from getBackButtonResId, so subclasses can name a different back view;
                // nothing is wired if the custom view lacks that id.
                View btnBack = customView.findViewById(getBackButtonResId());

                if (btnBack != null) {
                    btnBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The keyboard is hidden first so it does not stay open after this
                            // screen goes back.
                            InputUtils.hideSoftInput(getCurrentFocus());
                            onBackPressed();
                        }
                    });
                }

                toolbar.addView(customView, lps);
            }
            int titleId = getActionBarTitle();
            if (titleId != 0) {
                // Sets the toolbar's own title and also goes through setActionBarTitle, which also
                // fills tv_title in the custom view and the support action bar.
                toolbar.setTitle(titleId);
                setActionBarTitle(titleId);
            }
            toolbar.setPadding(0, 0, 0, 0);
        } else {
            int customRes = getActionBarCustomView();

            if (customRes != 0) {
                final View customView = inflateView(customRes);
                mTvActionTitle = (TextView) customView.findViewById(R.id.tv_title);
                Toolbar.LayoutParams lps = new Toolbar.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // In this branch the custom view is added to the toolbar before its children are
                // looked up, and no back view is wired.
                toolbar.addView(customView, lps);
                mTvActionTitle = (TextView) customView.findViewById(R.id.tv_title);
                mTvRight = (TextView) customView.findViewById(R.id.tv_right);
                if (mTvRight != null) {
                    mTvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionRightClick(v);
                        }
                    });
                }

                View ivRight = customView.findViewById(R.id.iv_right);
                if (ivRight != null) {
                    ivRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onActionRightClick(v);
                        }
                    });
                }
            }

            int titleId = getActionBarTitle();

            if (titleId != 0) {
                toolbar.setTitle(titleId);
                setActionBarTitle(titleId);
            }
        }


    }

    protected int getBackButtonResId() {
        // Default back view id that initActionBar looks for inside the custom toolbar view.
        return R.id.iv_back;
    }


    @Override
    protected void requestData(int page, boolean pullToRefresh, boolean down) {
        // The default only logs and ignores page, pullToRefresh and down; subclasses that load
        // data override it.
        AppLogger.log("your are not request data.");
    }


}
