/*
 * Frame layout that sets its height equal to its measured width, so it forms a square cell whose
 * size follows the width the parent allows.
 */
package com.m1248.android.vendor.activity.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first with the original specs. Only the layout's own height is
        // then replaced.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //based on width
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
