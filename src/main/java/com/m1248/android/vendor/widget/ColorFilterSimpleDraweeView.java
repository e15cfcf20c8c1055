/*
 * Darkens a Fresco SimpleDraweeView while it is pressed by multiplying its pixels with a mid grey
 * on touch down, and drops that tint when the touch ends or is cancelled. Every constructor
 * registers the view as its own touch listener, so calling setOnTouchListener with another
 * listener removes the effect.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class ColorFilterSimpleDraweeView extends SimpleDraweeView implements View.OnTouchListener{
    public ColorFilterSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        initTouchListener();
    }

    /**
     * Installs the touch listener so the press tint applies.
     */
    public ColorFilterSimpleDraweeView(Context context) {
        super(context);
        initTouchListener();
    }

    public ColorFilterSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchListener();
    }

    public ColorFilterSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initTouchListener();
    }

    public ColorFilterSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTouchListener();
    }

    private void initTouchListener(){
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Replaces the multiply filter with a fully transparent colour filter, which
                // leaves the image looking unchanged.
                this.setColorFilter(0);
                break;
            case MotionEvent.ACTION_DOWN:
                // Multiplying by 0x88 per channel scales red, green and blue to roughly half.
                this.setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs.
        return false;
    }
}
