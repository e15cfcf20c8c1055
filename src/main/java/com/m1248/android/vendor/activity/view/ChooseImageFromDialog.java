/*
 * Bottom-anchored dialog for picking an image source. Camera reports 0 and library reports 1 to
 * the source listener, and cancel notifies an optional cancel listener; each choice then closes
 * the dialog. The source listener comes from the constructor, while the cancel listener is set
 * later through its setter.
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

public class ChooseImageFromDialog extends Dialog {
    private CancelListener cancelListener;
    private ImageSourceListener sourceListener;

    /**
     * This can be set any time before a cancel tap. Null turns off the cancel callback.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public ChooseImageFromDialog(Context context, ImageSourceListener listener) {
        super(context, R.style.Widget_Dialog_Bottom);
        // Views are bound before the listener is stored. No tap can arrive in between, because the
        // dialog is not shown yet.
        setupView(context);
        this.sourceListener=listener;
    }

    private void setupView(Context context) {
        // The no-title feature has to be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_image_from, null);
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

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        // onCancel is reached only from this button. A back press or an outside tap does not call
        // it.
        if (cancelListener != null) cancelListener.onCancel();
        dismiss();
    }

    @OnClick(R.id.tv_camera)
    void clickCamera() {
        // The listener runs before dismiss, while the dialog is still showing.
        if (sourceListener !=null) sourceListener.onSourceSelected(0);
        dismiss();
    }

    @OnClick(R.id.tv_library)
    void clickLibrary() {
        if (sourceListener !=null) sourceListener.onSourceSelected(1);
        dismiss();
    }


    public interface CancelListener{
        void onCancel();
    }

    public interface ImageSourceListener{
        void onSourceSelected(int source);
    }
}
