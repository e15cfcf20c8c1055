/*
 * EditText with a helper that removes the character before the cursor by dispatching a synthetic
 * delete key event, so the field's normal key handling processes it.
 */
package com.m1248.android.vendor.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class PayEditText extends EditText {
    public PayEditText(Context context) {
        super(context);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PayEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void deleteLastChar () {
        // Only a key-down event (action 0) with zeroed times is sent; the final argument, 6, is
        // passed as the event flags.
        KeyEvent event = new KeyEvent(0, 0, 0 , KeyEvent.KEYCODE_DEL , 0 , 0 , 0 , 0 , 6);
        this.dispatchKeyEvent(event);
    }
}
