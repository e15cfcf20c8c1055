/*
 * Draws a filled circular segment, colored from the main_red resource, whose chord spans the whole
 * top edge and whose lowest point touches the bottom center. onDraw rebuilds the circle from the
 * current width and height on every draw, so the shape follows resizes.
 */
package com.m1248.android.vendor.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.m1248.android.base.R;

public class ArcView extends View {
    private static final String TAG = "TopArcView";
    private Paint arcPaint,backgroundPaint;
    private boolean enabled;

    public ArcView(Context context) {
        super(context);
        initPaints(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    @TargetApi(21)
    public ArcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints(context);
    }

    private void initPaints(Context context) {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(getResources().getColor(R.color.main_red));
        enabled = false;
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        //calculate arcSegment radius
        double radius = (Math.pow(height, 2) * 4 + Math.pow(width, 2)) / (height * 8);
        // Half the angle the top edge subtends; the example gives asin(100 / 125) ≈ 53.13 degrees.
        double angle = Math.toDegrees(Math.asin((width / 2) / radius));
        // Circle centered at (width / 2, height - radius) so its bottom meets the view's bottom;
        // the example box is (-25, -200, 225, 50).
        RectF rectf = new RectF((float) (width / 2 - radius), (float) -(2 * radius - height), (float) (radius + width - width / 2), height);
        // Sweep is centered on straight down and ends at the top corners; when width is at least
        // twice height the fan's center lies above the view, so only the segment shows.
        canvas.drawArc(rectf, (float) (90 - angle), (float) (2 * angle), true, arcPaint);
    }
}
