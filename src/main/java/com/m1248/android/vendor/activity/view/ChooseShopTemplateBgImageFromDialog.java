/*
 * Bottom-anchored dialog offering three background-image sources. tv_camera reports 0, tv_library
 * reports 1 and a third view reports 2, and each then closes the dialog; cancel only closes it.
 * Layout and click binding happen in the constructor, and onCreate widens the window to the
 * display.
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

public class ChooseShopTemplateBgImageFromDialog extends Dialog {
    private BgImageSourceListener listener;

    public ChooseShopTemplateBgImageFromDialog(Context context, BgImageSourceListener listener) {
        super(context, R.style.Widget_Dialog_Bottom);
        setupView(context);
        this.listener = listener;
    }

    private void setupView(Context context) {
        // The no-title feature has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_shop_template_bg_image_from, null);
        ButterKnife.bind(this, view);
        setContentView(view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = d.getWidth();
        // The display's pixel width makes the sheet span the screen.
        getWindow().setAttributes(params);
    }


    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    /**
     * This view id is a literal number rather than an R.id constant, so binding depends on it
     * matching the layout's id value.
     */
    @OnClick(2131755397)
    void clickSystem(){
        if (listener != null) listener.onSelected(2);
        dismiss();
    }


    @OnClick(R.id.tv_camera)
    void clickCamera() {
        // The listener is optional. With null, the tap only dismisses.
        if (listener != null) listener.onSelected(0);
        dismiss();
    }

    @OnClick(R.id.tv_library)
    void clickLibrary() {
        if (listener != null) listener.onSelected(1);
        dismiss();
    }


    public interface BgImageSourceListener {
        void onSelected(int source);
    }
}
