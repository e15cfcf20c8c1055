/*
 * Shifts the drawing so that the text and its compound drawable at index 0, the left one, sit
 * centered together within the view's width.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawableCenterTextView extends TextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] modeResIds = getCompoundDrawables();
        if(null != modeResIds){
            Drawable drawableTop = modeResIds[0];
            // Without that drawable, the text is drawn unshifted.
            if(null != drawableTop){
                Paint textPaint = getPaint();
                String text = getText().toString();
                float textWidth =textPaint.measureText(text);
                int drawablePadding = getCompoundDrawablePadding();
                // Example: a width of 300, text of 100, a drawable of 40 and padding of 10 give a
                // body of 150. The canvas then moves right by (300-150)/2 = 75 before the text is
                // drawn.
                float bodyWidth = textWidth + drawableTop.getIntrinsicWidth() + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2.0f,0);   //将画布移动中间位置计算的距离,这里中间的距离就是文本的起始位置了.
            }
        }
        super.onDraw(canvas);
    }
}
