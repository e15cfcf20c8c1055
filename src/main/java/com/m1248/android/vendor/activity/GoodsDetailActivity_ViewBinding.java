/*
 * Connects GoodsDetailActivity's drag layout and ten text views to the activity's fields, and
 * sends taps on those text views to the activity's click methods. The constructor looks up each
 * view by id, casts it, stores it in the activity field and in a private field of its own, then
 * attaches a debouncing click listener. unbind undoes this: it nulls the activity fields and
 * detaches every listener through the private copies. A binding can be cleared only once; a second
 * unbind throws.
 */
package com.m1248.android.vendor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.widget.pullnext.DragLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, and that null is how a repeated unbind is
     * detected.
     */
    private GoodsDetailActivity target;

    /**
     * Private copies of each clickable view, kept so unbind can still reach the views to remove
     * listeners after the activity's own fields have been nulled.
     */
    private View viewTvEdit;
    private View viewTvDelete;
    private View viewTvPutaway;
    private View viewTvSoldOut;
    private View viewTvShare;
    private View viewTvBuy;
    private View viewTvAddToShop;
    private View viewTvBuyImmediately;
    private View viewTvService;
    private View viewTvShop;

    @UiThread
    public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set;
        // otherwise every required lookup below fails with an exception.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a DragLayout; the
        // quoted description only feeds that error message.
        target.mDragLayout = Utils.findRequiredViewAsType(source, R.id.drag_layout, "field 'mDragLayout'", DragLayout.class);
        // Each of these views is both a field and a click target, so it is found once as a plain
        // View and then cast separately for the field.
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'clickEdit'");
        target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        viewTvEdit = view;
        // The debouncing listener ignores a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls clickEdit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickEdit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'clickDelete'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDelete();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_putaway, "field 'mTvPutaway' and method 'clickPutaway'");
        target.mTvPutaway = Utils.castView(view, R.id.tv_putaway, "field 'mTvPutaway'", TextView.class);
        viewTvPutaway = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clickPutaway receives the tapped view, unlike the other handlers here.
                target.clickPutaway(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'mTvSoldout' and method 'clickSoldOut'");
        target.mTvSoldout = Utils.castView(view, R.id.tv_sold_out, "field 'mTvSoldout'", TextView.class);
        viewTvSoldOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSoldOut();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'clickShare'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'clickBuy'");
        target.mTvBuy = Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        viewTvBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuy();
            }
        });
        // The add-to-shop view shares the clickPutaway handler with tv_putaway; passing v lets
        // that one handler see which of the two views was tapped.
        view = Utils.findRequiredView(source, R.id.tv_add_to_shop, "field 'mTvAddToShop' and method 'clickPutaway'");
        target.mTvAddToShop = Utils.castView(view, R.id.tv_add_to_shop, "field 'mTvAddToShop'", TextView.class);
        viewTvAddToShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPutaway(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_immediately, "field 'mTvBuyImmediately' and method 'clickBuyImmediately'");
        target.mTvBuyImmediately = Utils.castView(view, R.id.tv_buy_immediately, "field 'mTvBuyImmediately'", TextView.class);
        viewTvBuyImmediately = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBuyImmediately();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'clickService'");
        target.mTvService = Utils.castView(view, R.id.tv_service, "field 'mTvService'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickService();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shop, "field 'mTvShop' and method 'clickShop'");
        target.mTvShop = Utils.castView(view, R.id.tv_shop, "field 'mTvShop'", TextView.class);
        viewTvShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickShop();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field before any other work means a second
        // unbind hits the check above and throws, instead of running on already nulled fields.
        GoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references lets the views go with the layout once the activity
        // no longer needs them.
        target.mDragLayout = null;
        target.mTvEdit = null;
        target.mTvDelete = null;
        target.mTvPutaway = null;
        target.mTvSoldout = null;
        target.mTvShare = null;
        target.mTvBuy = null;
        target.mTvAddToShop = null;
        target.mTvBuyImmediately = null;
        target.mTvService = null;
        target.mTvShop = null;

        // Listeners are removed through the private copies because the activity's fields were just
        // cleared; each anonymous listener holds the activity, so detaching it also releases that
        // reference.
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewTvPutaway.setOnClickListener(null);
        viewTvPutaway = null;
        viewTvSoldOut.setOnClickListener(null);
        viewTvSoldOut = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewTvBuy.setOnClickListener(null);
        viewTvBuy = null;
        viewTvAddToShop.setOnClickListener(null);
        viewTvAddToShop = null;
        viewTvBuyImmediately.setOnClickListener(null);
        viewTvBuyImmediately = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvShop.setOnClickListener(null);
        viewTvShop = null;
    }
}
