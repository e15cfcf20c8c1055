/*
 * Connects TiXianWalletActivity's annotated fields and click handlers to the views in its layout,
 * and takes them apart again. The constructor looks up each required id under a source view, casts
 * it to the field's type and assigns it to the activity, and attaches click listeners that call
 * clickSubmit, clickClearPrice, clickAll, clickBank and clickWechat. The views that carry
 * listeners are kept in fields so that unbind can detach them. unbind nulls the activity's view
 * fields and listeners and can run only once per instance.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class TiXianWalletActivity_ViewBinding implements Unbinder
{
    /**
     * Null after unbind; the check on it there stops a second unbind.
     */
    private TiXianWalletActivity target;

    /**
     * Views that carry click listeners are kept so unbind can remove the listeners; views that are
     * only fields are not kept.
     */
    private View viewSubmit;
    private View viewClearPrice;
    private View viewAll;
    private View viewBank;
    private View viewWechat;

    @UiThread
    public TiXianWalletActivity_ViewBinding(TiXianWalletActivity target)
    {
        // Binds against the window's decor view, so any id in the activity's layout can be found.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public TiXianWalletActivity_ViewBinding(final TiXianWalletActivity target, View source)
    {
        this.target=target;
        View view;
        // findRequiredView fails with the quoted description when the id is missing, naming both
        // the field and the handler that need it.
        view=Utils.findRequiredView(source,R.id.btn_submit,"field 'mBtnSubmit' and method 'clickSubmit'");
        target.mBtnSubmit=Utils.castView(view,R.id.btn_submit,"field 'mBtnSubmit'",TextView.class);
        this.viewSubmit=view;
        // DebouncingOnClickListener passes on rapid repeat taps only once, which keeps a double
        // tap from opening the second step twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickSubmit();
            }
        });
        // Views with no click handler are only looked up and cast; there is no listener to undo
        // later.
        target.mEtPrice=Utils.findRequiredViewAsType(source,R.id.et_price,"field 'mEtPrice'",EditText.class);
        view=Utils.findRequiredView(source,R.id.iv_clear_price,"field 'mIvClearPrice' and method 'clickClearPrice'");
        target.mIvClearPrice=Utils.castView(view,R.id.iv_clear_price,"field 'mIvClearPrice'",ImageView.class);
        this.viewClearPrice=view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickClearPrice();
            }
        });
        target.mLyLess=Utils.findRequiredView(source,R.id.ly_less,"field 'mLyLess'");
        target.mTvLess=Utils.findRequiredViewAsType(source,R.id.tv_less_money,"field 'mTvLess'",TextView.class);
        target.mTvRuleTwo=Utils.findRequiredViewAsType(source,R.id.tv_rule_two,"field 'mTvRuleTwo'",TextView.class);
        target.mTvBankName=Utils.findRequiredViewAsType(source,R.id.tv_bank_name,"field 'mTvBankName'",TextView.class);
        target.mTvBankNo=Utils.findRequiredViewAsType(source,R.id.tv_bank_no,"field 'mTvBankNo'",TextView.class);
        target.mTvBankAccount=Utils.findRequiredViewAsType(source,R.id.tv_bank_account,"field 'mTvBankAccount'",TextView.class);
        target.mTvWechat=Utils.findRequiredViewAsType(source,R.id.tv_wechat,"field 'mTvWechat'",TextView.class);
        target.mIvCheckBank=Utils.findRequiredViewAsType(source,R.id.iv_check_bank,"field 'mIvCheckBank'",ImageView.class);
        target.mIvCheckWechat=Utils.findRequiredViewAsType(source,R.id.iv_check_wechat,"field 'mIvCheckWechat'",ImageView.class);
        // tv_all, ly_bank and ly_wechat only take clicks, so no activity field is assigned for
        // them.
        view=Utils.findRequiredView(source,R.id.tv_all,"method 'clickAll'");
        this.viewAll=view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickAll();
            }
        });
        view=Utils.findRequiredView(source,R.id.ly_bank,"method 'clickBank'");
        this.viewBank=view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickBank();
            }
        });
        view=Utils.findRequiredView(source,R.id.ly_wechat,"method 'clickWechat'");
        this.viewWechat=view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.clickWechat();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TiXianWalletActivity target=this.target;
        // A second call throws instead of trying to clear listeners on views it has already
        // dropped.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears the target first, so any later unbind call hits the check above.
        this.target=null;
        target.mBtnSubmit=null;
        target.mEtPrice=null;
        target.mIvClearPrice=null;
        target.mLyLess=null;
        target.mTvLess=null;
        target.mTvRuleTwo=null;
        target.mTvBankName=null;
        target.mTvBankNo=null;
        target.mTvBankAccount=null;
        target.mTvWechat=null;
        target.mIvCheckBank=null;
        target.mIvCheckWechat=null;

        // Removing each listener before dropping the view keeps the views from calling back into
        // the activity after unbind.
        viewSubmit.setOnClickListener(null);
        viewSubmit=null;
        viewClearPrice.setOnClickListener(null);
        viewClearPrice=null;
        viewAll.setOnClickListener(null);
        viewAll=null;
        viewBank.setOnClickListener(null);
        viewBank=null;
        viewWechat.setOnClickListener(null);
        viewWechat=null;
    }
}
