/*
 * Base fragment that keeps one root view for the life of the instance. onCreateView inflates the
 * root once; on later calls it detaches the cached root from its old parent and returns it.
 * onViewCreated then binds ButterKnife and calls initViews only after a fresh inflation, and calls
 * onReCreateView otherwise. Wait dialogs and API service creation are forwarded to the host
 * activity when it implements BaseView, and return null otherwise. Activity starts also notify a
 * BaseLceActivity host. Fragment arguments are injected in onCreate, and marked fields go through
 * InstanceStateHelper.
 */
package com.midatia.common.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.midatia.common.R;
import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.BaseView;
import com.midatia.common.widget.WaitDialog;

import state.InstanceStateHelper;

/**
 * 基本的 Fragment，应用中所有的 Fragment 都应该继承自此类。
 */
public abstract class BaseLceFragment<V extends BaseView, P extends BasePresenter<V>>
        extends TMvpLceFragment<V, P>
        implements BaseView {

    /**
     * Kept across view re-creation, so a later onCreateView returns this same view instead of
     * inflating again.
     */
    private View mRootView;

    protected abstract
    @LayoutRes
    int getLayoutRes();

    /**
     * Called once per inflated root, after ButterKnife has bound the fragment to it.
     */
    protected abstract void initViews(View rootView);

    private boolean _isAvailable;

    @Override
    public boolean isAvailable() {
        return _isAvailable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills annotated fields from the arguments bundle before any view is created.
        FragmentArgs.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        injectDependencies();
        super.onViewCreated(view, savedInstanceState);
        _isAvailable = true;
        // The root can be null only when getLayoutRes is 0 and the parent's onCreateView returns
        // null; then neither hook runs.
        if (mRootView != null) {
            // True only right after inflation; a reused root is the same view object, so binding
            // is not repeated and onReCreateView runs instead.
            if (mInit) {
                ButterKnife.bind(this, view);
                initViews(mRootView);

            } else {
                onReCreateView(mRootView);
            }
        }

    }

    protected void onReCreateView(View rootView) {

    }

    @Override
    public void startActivity(Intent intent) {
        // Unlike the activity, the host is notified after the start rather than before it.
        super.startActivity(intent);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseLceActivity) {
            ((BaseLceActivity) activity).executeOnFragmentStartActivity();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseLceActivity) {
            ((BaseLceActivity) activity).executeOnFragmentStartActivity();
        }
    }

    protected void injectDependencies() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.saveInstanceState(this, outState);
    }


    /**
     * Set by onCreateView: true when the root was just inflated and false when the cached root was
     * reused.
     */
    private boolean mInit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores saved fields before the view is built, so they are back in place by the time
        // initViews or onReCreateView runs.
        InstanceStateHelper.restoreInstanceState(this, savedInstanceState);
        if (mRootView == null) {
            mInit = true;
            // A layout id of 0 falls back to the parent's onCreateView.
            if (getLayoutRes() == 0) {
                mRootView = super.onCreateView(inflater, container, savedInstanceState);
            } else {
                mRootView = inflater.inflate(getLayoutRes(), container, false);
            }

        } else {
            // 复用已有的根视图，先从旧的父视图中移除
            mInit = false;
            // A view can have only one parent, and adding a view that is still attached throws
            // IllegalStateException, so the cached root is detached first.
            ViewGroup parent = ((ViewGroup) mRootView.getParent());
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isAvailable reports false from here on, even though the cached root view may still
        // exist.
        _isAvailable = false;
    }

    @Override
    public void hideWaitDialog() {
        // Does nothing when the fragment is detached, because getActivity is then null, or when
        // the host does not implement BaseView.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            ((BaseView) activity).hideWaitDialog();
        }
    }

    @Override
    public WaitDialog showWaitDialog() {
        // Each overload forwards to the host's matching overload, so fragments share the host
        // activity's single wait dialog and its visibility rule.
        return showWaitDialog(R.string.midatia_please_wait);
    }

    @Override
    public WaitDialog showWaitDialog(@StringRes int resid) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            return ((BaseView) activity).showWaitDialog(resid);
        }
        return null;
    }

    @Override
    public WaitDialog showWaitDialog(String message) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            return ((BaseView) activity).showWaitDialog(message);
        }
        return null;
    }

    @Override
    public WaitDialog showWaitDialog(@StringRes int resid, boolean cancelable) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            return ((BaseView) activity).showWaitDialog(resid, cancelable);
        }
        return null;
    }

    @Override
    public WaitDialog showWaitDialog(String message, boolean cancelable) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            return ((BaseView) activity).showWaitDialog(message, cancelable);
        }
        return null;
    }

    @Override
    public WaitDialog showWaitDialog(String message, DialogInterface.OnCancelListener l) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            return ((BaseView) activity).showWaitDialog(message, l);
        }
        return null;
    }

    @Override
    public WaitDialog showWaitDialog(@StringRes int messageId, DialogInterface.OnCancelListener l) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            return ((BaseView) activity).showWaitDialog(messageId, l);
        }
        return null;
    }

    /**
     * interface for Activity/Fragment/View/Dialog to create apiService
     */
    @Override
    public <API> API createApiService(Class<API> clazz) {
        // Returns null when the fragment is detached or the host is not a BaseView, so callers
        // must check the result.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseView) {
            return ((BaseView) activity).createApiService(clazz);
        }
        return null;
    }


}
