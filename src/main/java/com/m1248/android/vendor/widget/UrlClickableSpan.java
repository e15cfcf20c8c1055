/*
 * Clickable text span drawn in a fixed blue that reports taps to a UrlClickListener instead of
 * opening a link itself.
 */
package com.m1248.android.vendor.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class UrlClickableSpan extends ClickableSpan {
    private UrlClickListener listener;

    public UrlClickableSpan(UrlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super.updateDrawState is not called, so no underline is added and only the text colour
        // changes.
        ds.setColor(Color.parseColor("#1F78CF"));
    }

    @Override
    public void onClick(View view) {
        if (listener != null)
            listener.onClickUrlSpan();
    }

    public interface UrlClickListener {
        void onClickUrlSpan();
    }
}
