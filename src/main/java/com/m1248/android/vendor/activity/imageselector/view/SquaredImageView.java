/*
 * Image view that makes itself square by copying its measured width into its height after normal
 * measuring. It is package-private.
 */
package com.m1248.android.vendor.activity.imageselector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
      super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Width wins here: a 120 by 80 measurement is reported as 120 by 120.
      setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
