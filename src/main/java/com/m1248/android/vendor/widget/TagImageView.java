/*
 * ImageView that carries one extra arbitrary object, tag2, next to the standard View tag, so
 * callers can attach a second value without keyed tags.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TagImageView extends ImageView {
    public TagImageView(Context context) {
        super(context);
    }

    public TagImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TagImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Held as a plain field, so it is not part of saved view state and stays null until setTag2 is
     * called.
     */
    private Object tag2;

    public Object getTag2() {
        return tag2;
    }

    public void setTag2(Object tag2) {
        this.tag2 = tag2;
    }
}
