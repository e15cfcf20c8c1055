/*
 * Bottom-anchored dialog choosing a link source. tv_goods reports 0 and tv_groupbuy reports 1 to
 * the optional listener, and cancel only closes. Layout and click binding happen in the
 * constructor, and onCreate anchors the window to the bottom at full display width.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;

public class ChooseLinkFromDialog extends Dialog {

    private LinkSourceListener listener;

    public ChooseLinkFromDialog(Context context, LinkSourceListener listener) {
        super(context, R.style.Widget_Dialog_Bottom);
        setupView(context);
        this.listener = listener;
    }

    private void setupView(Context context) {
        // The no-title feature has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_link_from, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The display's pixel width makes the sheet span the screen.
        params.width = d.getWidth();
        getWindow().setAttributes(params);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    /**
     * This is bound to tv_goods and reports 0.
     */
    @OnClick(R.id.tv_goods)
    void clickCamera() {
        if (listener != null) listener.onSelected(0);
        dismiss();
    }

    /**
     * This is bound to tv_groupbuy and reports 1.
     */
    @OnClick(R.id.tv_groupbuy)
    void clickLibrary() {
        if (listener != null) listener.onSelected(1);
        dismiss();
    }

    public interface LinkSourceListener {
        void onSelected(int source);
    }
}
