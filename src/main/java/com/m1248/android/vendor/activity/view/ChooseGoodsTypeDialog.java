/*
 * Bottom-anchored dialog offering two goods types. Tapping one reports 0 or 1 to the listener and
 * closes the dialog, while cancel only closes it. Views are inflated and click-bound in the
 * constructor, and the window is stretched to the display width when the dialog is created.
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

public class ChooseGoodsTypeDialog extends Dialog {
    private GoodsTypeListener listener;

    public ChooseGoodsTypeDialog(Context context, GoodsTypeListener listener) {
        super(context, R.style.Widget_Dialog_Bottom);
        setupView(context);
        this.listener=listener;
    }

    private void setupView(Context context) {
        // The no-title feature has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_goods_type, null);
        // Binding to the inflated view before it becomes the content lets the click methods below
        // receive taps.
        ButterKnife.bind(this, view);
        setContentView(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is taken in pixels from the default display, so the sheet spans the screen.
        params.width = d.getWidth();
        getWindow().setAttributes(params);
    }

    @OnClick(R.id.tv_self)
    void clickCamera() {
        // The listener is optional. With null, the tap only dismisses.
        if (listener!=null) listener.onSelected(0);
        dismiss();
    }

    @OnClick(R.id.tv_proxy)
    void clickLibrary() {
        if (listener!=null) listener.onSelected(1);
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    public interface GoodsTypeListener {
        void onSelected(int type);
    }
}
