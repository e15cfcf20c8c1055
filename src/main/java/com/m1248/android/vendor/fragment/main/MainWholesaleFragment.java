/*
 * Drives the wholesale tab screen: initViews sizes the status bar spacer and wires the tab pager,
 * requestData asks the presenter for repayment info, and executeOnLoadRepaymentInfo caches the
 * result in mData and updates the repayment button and tip. tryShowTip, called after each load and
 * on every resume, reads the cached mData to show a notice dialog when getLoanMoney is positive
 * and to reveal the tip when getLoanSize is positive. Until the first result arrives, the click
 * handlers and tryShowTip do nothing.
 */
package com.m1248.android.vendor.fragment.main;

import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;
import com.m1248.android.vendor.activity.view.WholesaleNoRightView;
import com.m1248.android.vendor.adapter.main.WholesaleListPagerAdapter;
import com.m1248.android.vendor.api.result.GetWholesaleCenterResult;
import com.m1248.android.vendor.base.MBaseFragment;
import com.m1248.android.vendor.model.GetRepaymentInfoResult;
import com.m1248.android.vendor.wholesale.RepaymentPresenter;
import com.m1248.android.vendor.wholesale.RepaymentPresenterImpl;
import com.m1248.android.vendor.wholesale.RepaymentView;
import com.m1248.android.vendor.widget.CustomDialog;
import com.midatia.common.kit.util.InputUtils;

public class MainWholesaleFragment extends MBaseFragment<RepaymentView, RepaymentPresenter> implements RepaymentView {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.nrv)
    WholesaleNoRightView mNoRightView;

    @BindView(R.id.top_bar)
    View topBar;

    @BindView(R.id.tv_repayment)
    TextView mTvRepayment;

    @BindView(R.id.tv_tip)
    TextView mTvTip;

    private WholesaleListPagerAdapter mAdapter;

    /**
     * Last repayment result; null until the first load, which tryShowTip and clickRepayment check
     * before reading it.
     */
    private GetRepaymentInfoResult mData;

    /**
     * Built on first need by tryShowTip and reused afterwards, so the dialog layout is inflated
     * only once.
     */
    private CustomDialog mDialogTip;

    @BindView(R.id.status)
    View status;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_wholesale;
    }

    @Override
    protected void initViews(View contentView) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) status.getLayoutParams();
        // Below KitKat the spacer collapses to zero height; from KitKat on it takes the status bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            params.height = InputUtils.getStatusBarHeight();
        } else {
            params.height = 0;
        }
        status.setLayoutParams(params);
        mNoRightView.setVisibility(View.GONE);
        mAdapter = new WholesaleListPagerAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
        // INVISIBLE rather than GONE keeps the button's space in the layout while it waits for a
        // result with loans.
        mTvRepayment.setVisibility(View.INVISIBLE);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean refreshable, boolean initiative) {
        super.requestData(page, refreshable, initiative);
        // Page and flags are not passed on; the repayment info is a single request.
        presenter.loadRepaymentInfo();
    }

    @Override
    public void executeOnLoadInfo(GetWholesaleCenterResult result) {

    }

    @Override
    public void executeOnLoadRepaymentInfo(GetRepaymentInfoResult result) {
        mData = result;
        // This branch leaves mTvTip's visibility alone; tryShowTip below is what makes it visible.
        if (mData.getLoanSize() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.repayment_order_count_format, result.getLoanSize()));
            // The format must place the count at index 3: for a loan size of 12 the digits are 2
            // characters, so the red span covers indices 3 to 5.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_red)), 3, 3 + ("" + result.getLoanSize()).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mTvTip.setText(builder);
            mTvRepayment.setVisibility(View.VISIBLE);
        }else {
            mTvTip.setVisibility(View.GONE);
            mTvRepayment.setVisibility(View.INVISIBLE);
        }
        tryShowTip();
    }

    @Override
    public RepaymentPresenter createPresenter() {
        return new RepaymentPresenterImpl();
    }

    @OnClick(R.id.tv_repayment)
    void clickRepayment(){
        // The button shows when getLoanSize is positive, but navigation also needs a positive
        // getLoanMoney; otherwise the tap does nothing and the tip stays.
        if (mData != null && mData.getLoanMoney() > 0) {
            AppNavigator.goWholesaleRepayment(getActivity());
            mTvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the cached mData, so the notice dialog reappears each time the fragment resumes
        // while getLoanMoney is still positive.
        tryShowTip();
    }

    @OnClick(R.id.tv_tip)
    void clickTip(){
        mTvTip.setVisibility(View.GONE);
    }

    private void tryShowTip(){
        // Skipped while hidden or before any result; onResume and the next load call it again.
        if (!isVisible() || mData == null)return;
        if (mDialogTip == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_deposit_tip,null);
            mDialogTip = new CustomDialog.Builder(getActivity())
                    .setTitle("通知")
                    .setView(view,0)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }
        if (!mDialogTip.isShowing() && mData.getLoanMoney() > 0) {
            mDialogTip.show();
        }
        // Only a hidden tip is repositioned, so one dismissed with clickTip returns on the next
        // call while getLoanSize stays positive; a 150 px top bar at density 3 gives 150 - 24 =
        // 126 px.
        if (mTvTip.getVisibility() != View.VISIBLE && mData.getLoanSize() > 0) {
            // place the tip just below the top bar, overlapping it by 8dp
            int m = (int) (topBar.getHeight() - InputUtils.dpToPx(8f));
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mTvTip.getLayoutParams();
            p.topMargin = m;
            mTvTip.setVisibility(View.VISIBLE);
        }
    }
}
