/*
 * Draws a translucent black mask over the whole view except a centred rectangle whose
 * width-to-height proportion comes from setRatio, then outlines that rectangle in white. Each
 * onDraw recomputes the rectangle from the current view size, and nothing is drawn until a
 * positive ratio is set.
 */
package com.m1248.android.vendor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View{
    public static final int DEFAULT_WIDTH = 100;
    public static final int DEFAULT_HEIGHT = 100;
    /**
     * Width divided by height of the clear rectangle; the initial -1, or any value at or below
     * zero, makes onDraw draw nothing.
     */
    private float ratio = -1;
    /**
     * 裁剪框的高度
     */
    private int clipHeight = 0;
    /**
     * 裁剪框的宽度
     */
    private int clipWidth = 0;
    private Paint paint;

    public ClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
    }
    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 区域宽度
        int width = getWidth();
        // 区域高度
        int height = getHeight();

        updateClipSize();
        if (ratio <= 0){
            return;
        }
        // 透明度
        int alpha = 0xAA;
        // 颜色
        int overlayColor = 0x00000000;
        // Puts the alpha in the top byte over a zero RGB, giving 0xAA000000, a black about
        // two-thirds opaque.
        int color = overlayColor | (alpha << 24);

        paint.setColor(color);
        // 上部分
        canvas.drawRect(0, 0, width , (height - clipHeight)/2, paint);
        canvas.drawRect(0, (clipHeight+height)/2, width , height, paint);
        canvas.drawRect(0, (height - clipHeight)/2, (width - clipWidth)/2, (clipHeight+height)/2, paint);
        canvas.drawRect(clipWidth+(width - clipWidth)/2, (height - clipHeight)/2, width , (clipHeight+height)/2, paint);
        //框边
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
        int leftX = (width - clipWidth)/2, topY = (height - clipHeight)/2,
                rightX = (width - clipWidth)/2+clipWidth, bottomY = (clipHeight + height)/2;
        canvas.drawLine(leftX,topY,rightX,topY,paint);
        canvas.drawLine(leftX,bottomY,rightX,bottomY,paint);
        canvas.drawLine(leftX,topY,leftX,bottomY,paint);
        canvas.drawLine(rightX,topY,rightX,bottomY,paint);

    }

    private void updateClipSize() {
        float owidth = getWidth();
        float oheight = getHeight();

        if (ratio <= 0){
            return;
        }

        // If the ratio is at least the view's own aspect, width is the limit and 100 px stay free
        // on each side; e.g. a 1080x1920 view with ratio 1 gets an 880x880 rectangle.
        if (ratio >= owidth/oheight){
            this.clipWidth = (int)(owidth - 200);
            this.clipHeight = (int)(this.clipWidth / ratio);
        }else {
            this.clipHeight = (int)(oheight - 200);
            this.clipWidth = (int)(this.clipHeight * ratio);
        }
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
