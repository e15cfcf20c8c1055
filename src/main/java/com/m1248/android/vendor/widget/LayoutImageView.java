/*
 * ImageView that records its own bounds, in its parent's coordinates, after every layout pass so
 * callers can read where it was last placed.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LayoutImageView extends ImageView {
    /**
     * All zeros until the first layout, then updated in place on each pass.
     */
    Rect layoutRect = new Rect();

    public LayoutImageView(Context context) {
        super(context);
    }

    public LayoutImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LayoutImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        layoutRect.set(getLeft(),getTop(),getRight(),getBottom());
    }

    public Rect getLayoutRect(){
        // Returns the field itself, so its values change on the next layout and any edits by
        // callers are overwritten.
        return layoutRect;
    }
}
