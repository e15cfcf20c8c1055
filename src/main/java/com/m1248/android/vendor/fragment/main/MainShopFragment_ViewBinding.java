/*
 * Connects a MainShopFragment to its inflated layout. The constructor looks up nine views and
 * stores them in the fragment's fields, then attaches click listeners to twenty-two views that
 * forward to the fragment's click methods, and unbind reverses all of it. Each clickable view is
 * also kept in a field of this class so unbind can detach its listener later. Several views share
 * a handler: withdraw and the finance row both call clickFinance, the two preview views call
 * clickPreview, the two guide views call clickGuide, and the two visit blocks call clickVisit. The
 * constructor runs on the UI thread, and unbind may succeed only once after it.
 */
package com.m1248.android.vendor.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;

public class MainShopFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; set in the constructor and nulled by unbind, which is how a second
     * unbind call is detected.
     */
    private MainShopFragment target;

    /**
     * Held only so unbind can clear its listener; the same view is also stored in the fragment's
     * mTvWithDraw.
     */
    private View viewWithdraw;

    /**
     * Like the other view fields below, it stays non-null from the constructor until unbind, and
     * unbind dereferences it without a null check.
     */
    private View viewMessageCenter;

    private View viewGoodsManager;

    private View viewConsignment;

    private View viewSaleOrder;

    private View viewTeamMember;

    private View viewShopSettings;

    private View viewClientList;

    private View viewData;

    private View viewFinance;

    private View viewShopMaterial;

    private View viewAddGoods;

    private View viewPreview;

    private View viewShopPreview;

    private View viewInvite;

    private View viewGuide;

    private View viewNewGuide;

    private View viewIncome;

    private View viewOrder;

    private View viewVisit;

    private View viewTotalVisit;

    private View viewShare;

    @UiThread
    public MainShopFragment_ViewBinding(final MainShopFragment target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is looked up into it, copied to its own
        // field, then given a listener.
        View view;
        target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
        target.mTvTodayIncome = Utils.findRequiredViewAsType(source, R.id.tv_today_income, "field 'mTvTodayIncome'", TextView.class);
        target.mTvTodayOrder = Utils.findRequiredViewAsType(source, R.id.tv_today_order, "field 'mTvTodayOrder'", TextView.class);
        target.mTvTodayVisitor = Utils.findRequiredViewAsType(source, R.id.tv_today_visitor, "field 'mTvTodayVisitor'", TextView.class);
        target.mTvTotalVisitor = Utils.findRequiredViewAsType(source, R.id.tv_total_visitor, "field 'mTvTotalVisitor'", TextView.class);
        // The withdraw view is both a fragment field and a click target, so it is fetched once as
        // a plain View and then cast to TextView rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'mTvWithDraw' and method 'clickFinance'");
        target.mTvWithDraw = Utils.castView(view, R.id.tv_withdraw, "field 'mTvWithDraw'", TextView.class);
        viewWithdraw = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable callback has
        // run, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Same handler as the finance row bound further down, so tapping withdraw and
                // tapping the finance row run the same code.
                target.clickFinance();
            }
        });
        // mIvNew and status are bound as plain View with no type check, unlike the TextView fields
        // around them.
        target.mIvNew = Utils.findRequiredView(source, R.id.iv_new, "field 'mIvNew'");
        target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'mTvMsgCount'", TextView.class);
        target.status = Utils.findRequiredView(source, R.id.status, "field 'status'");
        // Views bound only for a click get no fragment field; the message center row reaches the
        // fragment solely through clickMessage.
        view = Utils.findRequiredView(source, R.id.rl_message_center, "method 'clickMessage'");
        viewMessageCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_manager, "method 'clickGoodsManager'");
        viewGoodsManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGoodsManager();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consignment, "method 'clickConsignment'");
        viewConsignment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickConsignment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sale_order, "method 'clickSaleOrder'");
        viewSaleOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSaleOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_team_member, "method 'clickTeamMember'");
        viewTeamMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTeamMember();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_settings, "method 'clickShopSettings'");
        viewShopSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShopSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_client_list, "method 'clickClientList'");
        viewClientList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickClientList();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_data, "method 'clickData'");
        viewData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickData();
            }
        });
        // Second binding of clickFinance; see the withdraw listener above.
        view = Utils.findRequiredView(source, R.id.rl_finance, "method 'clickFinance'");
        viewFinance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickFinance();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop_material, "method 'clickMaterial'");
        viewShopMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMaterial();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "method 'clickAdd'");
        viewAddGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_preview, "method 'clickPreview'");
        viewPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPreview();
            }
        });
        // Shares clickPreview with tv_preview, so both preview entries run the same handler.
        view = Utils.findRequiredView(source, R.id.tv_shop_preview, "method 'clickPreview'");
        viewShopPreview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPreview();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'clickInvite'");
        viewInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickInvite();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guide, "method 'clickGuide'");
        viewGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGuide();
            }
        });
        // The id spelling tv_newgudie must match the layout resource exactly; it shares clickGuide
        // with tv_guide.
        view = Utils.findRequiredView(source, R.id.tv_newgudie, "method 'clickGuide'");
        viewNewGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGuide();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_income, "method 'clickIncome'");
        viewIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickIncome();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_order, "method 'clickOrder'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOrder();
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_visit, "method 'clickVisit'");
        viewVisit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVisit();
            }
        });
        // Both the daily and the total visit blocks call clickVisit, which takes no arguments, so
        // the handler cannot tell which one was tapped.
        view = Utils.findRequiredView(source, R.id.ly_total_visit, "method 'clickVisit'");
        viewTotalVisit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVisit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickShare'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears target before anything else, so a second call hits the null check and
        // throws instead of dereferencing view fields that were already cleared.
        MainShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the views; code that reads them
        // after unbind gets null.
        target.mTvTotalIncome = null;
        target.mTvTodayIncome = null;
        target.mTvTodayOrder = null;
        target.mTvTodayVisitor = null;
        target.mTvTotalVisitor = null;
        target.mTvWithDraw = null;
        target.mIvNew = null;
        target.mTvMsgCount = null;
        target.status = null;

        // Each anonymous listener holds the fragment through the captured target parameter, so
        // removing the listeners stops the views from keeping the fragment reachable and from
        // calling into it after teardown.
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewMessageCenter.setOnClickListener(null);
        viewMessageCenter = null;
        viewGoodsManager.setOnClickListener(null);
        viewGoodsManager = null;
        viewConsignment.setOnClickListener(null);
        viewConsignment = null;
        viewSaleOrder.setOnClickListener(null);
        viewSaleOrder = null;
        viewTeamMember.setOnClickListener(null);
        viewTeamMember = null;
        viewShopSettings.setOnClickListener(null);
        viewShopSettings = null;
        viewClientList.setOnClickListener(null);
        viewClientList = null;
        viewData.setOnClickListener(null);
        viewData = null;
        viewFinance.setOnClickListener(null);
        viewFinance = null;
        viewShopMaterial.setOnClickListener(null);
        viewShopMaterial = null;
        viewAddGoods.setOnClickListener(null);
        viewAddGoods = null;
        viewPreview.setOnClickListener(null);
        viewPreview = null;
        viewShopPreview.setOnClickListener(null);
        viewShopPreview = null;
        viewInvite.setOnClickListener(null);
        viewInvite = null;
        viewGuide.setOnClickListener(null);
        viewGuide = null;
        viewNewGuide.setOnClickListener(null);
        viewNewGuide = null;
        viewIncome.setOnClickListener(null);
        viewIncome = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewVisit.setOnClickListener(null);
        viewVisit = null;
        viewTotalVisit.setOnClickListener(null);
        viewTotalVisit = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
