/*
 * A clickable text span that paints its text in a fixed color parsed from a hex string and, when
 * tapped, opens the contract screen titled with the protocol_title string.
 */
package com.m1248.android.vendor.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.m1248.android.vendor.R;

public class ProtocolSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Only the color is set, and super is not called, so the ClickableSpan default underline
        // is not applied.
        ds.setColor(Color.parseColor("#1F78CF"));
    }

    @Override
    public void onClick(View widget) {
        AppNavigator.goContract(widget.getContext(), widget.getContext().getString(R.string.protocol_title));
    }
}
