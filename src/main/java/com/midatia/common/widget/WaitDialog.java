/*
 * Builds a title-less dialog entirely in code: a white rounded box holding a spinning ProgressBar
 * and a message TextView side by side, over a transparent window background. The constructor
 * assembles the views and then calls updateMessage, which can also change the text while the
 * dialog is showing. Touches outside the dialog do not dismiss it.
 */
package com.midatia.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 通用等待框：一个转圈的进度条加一行文字，文字可以在显示期间更新。
 */
public class WaitDialog extends Dialog {

    private final TextView mTvMessage;

    public WaitDialog(Context context, String message) {
        super(context);
        // requestWindowFeature has to run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp converted to pixels, e.g. 48px at density 3.0.
        int padding = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        root.setBackgroundDrawable(bg);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density)));

        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(Color.DKGRAY);
        mTvMessage.setPadding(padding, 0, 0, 0);
        root.addView(mTvMessage, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background means only the rounded white box shows, not the
            // default dialog background behind it.
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        // Only outside touches are blocked; the dialog stays cancelable in other ways, such as the
        // Back key.
        setCanceledOnTouchOutside(false);
        updateMessage(message);
    }

    /**
     * 更新显示的文字，空文字时隐藏文字行。
     */
    public void updateMessage(String message) {
        mTvMessage.setText(message);
        // A null or empty message hides the TextView, so no blank gap is left beside the spinner.
        mTvMessage.setVisibility(message == null || message.length() == 0 ? TextView.GONE : TextView.VISIBLE);
    }
}
