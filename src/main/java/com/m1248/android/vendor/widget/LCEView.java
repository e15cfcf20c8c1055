/*
 * Custom FrameLayout that inflates one loading/error/empty layout and switches between a loading
 * panel, a caller-supplied content view and a shared error-or-empty panel. Callers first set
 * icons, button labels and refresh listeners through the setters. Each later show call reads those
 * fields to decide which icon, text and action button appear. The show methods hand the panels to
 * ViewTransitions, which does the actual switching. The widget starts GONE and becomes VISIBLE
 * when an error, empty or loading state is shown. Error and empty states share one message view,
 * icon view and button, so each call overwrites what the previous one set.
 */
package com.m1248.android.vendor.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.vendor.R;
import com.midatia.common.base.LceView;
import com.midatia.common.kit.util.InputUtils;

/**
 * 加载错误内容控件Loading, Content , Error
 *
 */
public class LCEView extends FrameLayout implements LceView {
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_refresh)
    TextView mRefreshButton;
    @BindView(R.id.iv_error_icon)
    ImageView mIvErrorIcon;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    /**
     * Listeners and labels are read each time a state is shown, so they must be set before the
     * matching show call to take effect.
     */
    private OnRefreshClickListener errorRefreshListener;
    private OnRefreshClickListener emptyRefreshListener;
    private String errorActionText;
    private String emptyActionText;
    /**
     * Drawable resource ids. The default of 0 hides the icon view instead of setting an image.
     */
    private int errorIcon;
    private int emptyIcon;

    public LCEView(Context context) {
        super(context);
        initView(context);
    }

    public LCEView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LCEView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LCEView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated root is added as the only child, and ButterKnife binds the annotated fields
        // from it, so those fields are null until this runs.
        View errorView = View.inflate(context, com.m1248.android.base.R.layout.view_lce, null);
        ButterKnife.bind(this, errorView);
        addView(errorView);
        // Hidden until a show method makes it visible.
        setVisibility(GONE);
    }

    @Override
    public void showErrorMessageWithCode(String msg, int msgId) {
        showErrorView(null, msg, msgId);
    }

    @Override
    public void showErrorView(View contentView, String msg, int outMsgId) {
        // A null or empty msg falls back to the server-error string. With no network connection,
        // the no-internet string replaces either one, e.g. msg "timeout" while offline shows the
        // no-internet text.
        String httpError = TextUtils.isEmpty(msg)
                ? getResources().getString(com.m1248.android.base.R.string.tip_server_error) : msg;
        String errorMsg = InputUtils.isNetworkConnected() ? httpError
                : getResources().getString(com.m1248.android.base.R.string.tip_no_internet);
        mTvMessage.setText(errorMsg);
        setVisibility(VISIBLE);
        ViewTransitions.crossFade(loadingView, contentView, errorView);
        // Shown here, then hidden again below when no error listener is set.
        mRefreshButton.setVisibility(View.VISIBLE);
        if (errorIcon != 0) {
            mIvErrorIcon.setImageResource(errorIcon);
            mIvErrorIcon.setVisibility(VISIBLE);
        } else {
            mIvErrorIcon.setVisibility(GONE);
        }
        if (errorRefreshListener != null) {
            mRefreshButton.setVisibility(VISIBLE);
            mRefreshButton.setText(TextUtils.isEmpty(errorActionText)
                    ? getResources().getString(com.m1248.android.base.R.string.refresh) : errorActionText);
            mRefreshButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so clearing the listener later disables the
                    // action without reshowing the state.
                    if (errorRefreshListener != null) {
                        errorRefreshListener.onClickLECRefresh();
                    }
                }
            });
        } else {
            mRefreshButton.setVisibility(GONE);
        }
    }

    public interface OnRefreshClickListener {
        void onClickLECRefresh();
    }

    @Override
    public void showErrorMessage(String msg) {
        // Routes to the empty state rather than the error state, so no network check applies and
        // emptyIcon is used.
        showEmptyView(null, msg);
    }

    @Override
    public void showEmptyView(View contentView, String msg) {
        showEmpty(contentView, msg, null);
    }

    /**
     * Shows the shared panel with emptyIcon, emptyActionText and emptyRefreshListener in place of
     * their error counterparts. tip fills the description line, which is hidden when tip is null
     * or empty.
     */
    public void showEmpty(View contentView, String msg, String tip) {
        mTvMessage.setText(msg);
        setVisibility(VISIBLE);
        ViewTransitions.crossFade(loadingView, contentView, errorView);
        mRefreshButton.setVisibility(GONE);
        if (emptyIcon != 0) {
            mIvErrorIcon.setImageResource(emptyIcon);
            mIvErrorIcon.setVisibility(VISIBLE);
        } else {
            mIvErrorIcon.setVisibility(GONE);
        }
        if (TextUtils.isEmpty(tip)) {
            mTvDesc.setVisibility(GONE);
        } else {
            mTvDesc.setText(tip);
            mTvDesc.setVisibility(VISIBLE);
        }
        if (emptyRefreshListener != null) {
            mRefreshButton.setVisibility(VISIBLE);
            mRefreshButton.setText(TextUtils.isEmpty(emptyActionText)
                    ? getResources().getString(com.m1248.android.base.R.string.refresh) : emptyActionText);
            mRefreshButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emptyRefreshListener != null) {
                        emptyRefreshListener.onClickLECRefresh();
                    }
                }
            });
        } else {//不设置按钮
            mRefreshButton.setVisibility(GONE);
        }
    }

    @Override
    public void showLoading() {
        showLoadingView(null);
    }

    @Override
    public void showLoadingView(View contentView) {
        setVisibility(VISIBLE);
        // The button is hidden in case a previous error or empty call showed it.
        ViewTransitions.showOnly(loadingView, contentView, errorView);
        mRefreshButton.setVisibility(GONE);
    }

    @Override
    public void showContent() {
        showContentView(null);
    }

    @Override
    public void showContentView(View contentView) {
        // Unlike the other show methods, this does not set visibility itself; the widget is passed
        // to slideSwap together with the three panels.
        ViewTransitions.slideSwap(this, loadingView, contentView, errorView);
    }

    /**
     * @return 是否正在显示错误（带刷新按钮的错误页或空页）
     */
    public boolean isShowingError() {
        // True only while both this widget and the shared error/empty panel are visible. The null
        // check covers fields cleared by unbind.
        return getVisibility() == VISIBLE && errorView != null && errorView.getVisibility() == VISIBLE;
    }

    @Override
    public boolean isEmpty() {
        // Same condition as isShowingError, so an error state also reports as empty.
        return getVisibility() == VISIBLE && errorView != null && errorView.getVisibility() == VISIBLE;
    }

    /**
     * 设置错误页面重试点击事件
     *
     * @param listener
     */
    public void setOnActionClickListener(String actionText, OnRefreshClickListener listener) {
        this.errorRefreshListener = listener;
        this.errorActionText = actionText;
    }

    /**
     * 设置空白页面重试点击事件
     *
     * @param listener
     */
    public void setOnEmptyActionClickListener(String actionText, OnRefreshClickListener listener) {
        this.emptyRefreshListener = listener;
        this.emptyActionText = actionText;
    }

    public void setLoadingBackground(@ColorRes int color) {
        // Expects a color resource id and applies it to both the loading and the error panels.
        loadingView.setBackgroundResource(color);
        errorView.setBackgroundResource(color);
    }

    public void setErrorIcon(int errorIcon) {
        this.errorIcon = errorIcon;
    }

    public void setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
    }

}
