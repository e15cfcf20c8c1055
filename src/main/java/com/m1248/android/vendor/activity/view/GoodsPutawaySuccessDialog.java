/*
 * Shows a centered confirmation dialog after goods are put on sale, with an image sized to 80% of
 * the screen width and a close button that dismisses it. The image size is set before the views
 * are bound and the content is set.
 */
package com.m1248.android.vendor.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.vendor.R;
import com.midatia.common.kit.util.InputUtils;

public class GoodsPutawaySuccessDialog extends Dialog {
    public GoodsPutawaySuccessDialog(Context context) {
        super(context, R.style.Widget_Dialog_Custom);
        // Must be called before setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_putaway_success, null);
        ImageView ivImage = (ImageView) contentView.findViewById(R.id.iv_image);
        // Example: on a 1080 px wide screen, the image is set to 864 px wide, with its height
        // wrapping the content.
        int width = (int) (InputUtils.getScreenWidth() * 0.8f);
        ivImage.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binds the iv_close click to clickClose, so the layout must contain that id.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
    }

    @OnClick(R.id.iv_close)
    void clickClose() {
        dismiss();
    }
}
