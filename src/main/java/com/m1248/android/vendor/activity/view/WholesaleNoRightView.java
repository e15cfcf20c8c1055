/*
 * Shows a prompt for users without wholesale access. Every constructor inflates its layout into
 * this LinearLayout and binds it through ButterKnife. Its only action is a tap on the pay button,
 * which opens a deposit order confirmation page in the app's web view.
 */
package com.m1248.android.vendor.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.m1248.android.vendor.activity.AppNavigator;

public class WholesaleNoRightView extends LinearLayout {
    public WholesaleNoRightView(Context context) {
        super(context);
        init(context);
    }

    public WholesaleNoRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public WholesaleNoRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WholesaleNoRightView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * attachToRoot is true, so the returned view is this layout itself and the binding targets
     * this instance.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_wholesale_no_right, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Package-visible so the binding class in the same package can call it when the pay button is
     * tapped.
     */
    @OnClick(R.id.tv_go_pay)
    void goPay() {
        AppNavigator.goWebView(getContext(), null, "http://m.shop.example/deposit/orderConfirm?isFromApp=YES");
    }

}
