/*
 * Shows an image behind a fixed crop window of a chosen width-to-height ratio, lets the user pan,
 * pinch, double-tap zoom and rotate it, and cuts the window's pixels out of the rendered view.
 * configPosition fits the drawable into baseMatrix once there is a view size, a drawable and a
 * positive ratio; it runs on setImageDrawable and is retried on each global layout until it
 * succeeds. Every gesture edits suppMatrix, and updateDisplayMatrix shifts it so the image keeps
 * its edges outside the window before showing base followed by supp. setRatio must come before the
 * fit, since changing it later does not refit.
 */
package com.m1248.android.vendor.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.midatia.common.kit.util.AppLogger;

/**
 *
 * Custom Wrapped ImageView
 *
 */
@SuppressLint("AppCompatCustomView")
public class ClipImageView extends ImageView implements View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Overall States
     */
    private static final String TAG = ClipImageView.class.getSimpleName();

    /**
     * Static
     */
    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 2.0f;
    public static final float MAX_SCALE = 4.0f;
    private boolean initialized;
    /**
     * Zoom limits on suppMatrix's scale; configPosition may lower minScale below 1 or raise it
     * (pushing maxScale with it), and reset() leaves them as they are, so limits carry over to the
     * next image.
     */
    private float minScale = MIN_SCALE;
    private float midScale = MID_SCALE;
    private float maxScale = MAX_SCALE;
    /**
     * Drawing
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    /**
     * Returned by getRect itself, so each getRect call overwrites the previous result.
     */
    private RectF drawableRect = new RectF();
    private float[] matrixValues = new float[9];
    /**
     * Crop window size in view pixels, set by calcCropSize; zero until the first successful fit.
     */
    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * Margin in raw pixels kept on both sides of whichever view dimension limits the window.
     */
    private int cropPadding = 100;
    /**
     * Crop width over height; any value at or below zero stops configPosition before it fits
     * anything.
     */
    private float ratio = -1.0f;


    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The image is placed only through setImageMatrix, which ImageView honors only in MATRIX
        // scale type.
        super.setScaleType(ScaleType.MATRIX);
        setOnTouchListener(this);
        touchHandler = new TouchHandler(context);
    }

    /**
     * 居中缩放图像
     */
    private void configPosition() {
        super.setScaleType(ScaleType.MATRIX);
        Drawable d = getDrawable();
        AppLogger.log(TAG,"configPosition:"+d+" "+(d==null?"skip":"execute"));
        // Returning here leaves initialized false, so the next global layout tries the fit again.
        if (null == d || ratio<=0 ) return;
        AppLogger.log(TAG,"configPosition");
        float width = (float) getWidth();
        float height = (float) getHeight();
        if (width <= 0 || height <= 0) return;
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // Needs the non-zero view size checked just above.
        calcCropSize();

        // Compares the image's shorter side with the window's longer side. Example: a 1080x1920
        // view with ratio 1 has an 880x880 window.
        int size = dh < dw?dh:dw;
        float cropSize = (cropHeight < cropWidth ? cropHeight : cropWidth) * 1.0f;
        float cropSizeMax = (cropHeight < cropWidth ? cropWidth : cropHeight) * 1.0f;
        if (size > cropSizeMax){
            // Image larger than the window: the scale matches the image's shorter side to the
            // window, e.g. 4000x3000 gives 880 / 3000 ≈ 0.293, which lowers minScale so the user
            // can shrink that far.
            float scale = (cropHeight < cropWidth) ? ( (dh < dw) ? (cropHeight * 1.0f / dh) * 1.0f : (cropWidth * 1.0f / dw) * 1.0f ) : ((dh < dw) ? (cropHeight * 1.0f / dh) * 1.0f : (cropWidth * 1.0f / dw) * 1.0f);
            minScale = scale < minScale? scale:minScale;
        }else {
            // Image no larger than the window: minScale rises to the reciprocal of the cover scale
            // when that exceeds it, e.g. 400x300 gives 300 / 880 ≈ 0.341, so minScale stays 1.
            float dScale = dw*1.0f/dh;
            float cScale = cropWidth * 1.0f / cropHeight;

            float scale = (cropHeight < cropWidth) ? ((dScale > cScale) ? (dh * 1.0f / cropHeight) * 1.0f : (dw * 1.0f / cropWidth) * 1.0f) : ((dScale > cScale) ? (dh * 1.0f / cropHeight) * 1.0f : (dw * 1.0f / cropWidth) * 1.0f);
            minScale = scale > minScale? scale:minScale;
            if (maxScale < minScale) {
                maxScale = minScale + 3;
            }
        }
        // Large images keep scale 1 and are only centered; smaller ones are scaled to cover the
        // window.
        float scale = 1.0f;
        baseMatrix.reset();
        if (size <= cropSizeMax) {
            // Cover fit: an image relatively wider than the window matches heights, otherwise
            // widths; 400x300 in 880x880 gives 880 / 300 ≈ 2.93, about 1173x880.
            float dScale = dw*1.0f/dh;
            float cScale = cropWidth * 1.0f / cropHeight;
            if (cropHeight < cropWidth) {
                baseMatrix.reset();
                scale = dScale > cScale ? ((float) cropHeight) / (float) dh
                        : ((float) cropWidth) / (float) dw;
                baseMatrix.postScale(scale, scale);
            } else {
                baseMatrix.reset();
                scale = dScale > cScale ? ((float) cropHeight) / (float) dh
                        : ((float) cropWidth) / (float) dw;
                baseMatrix.postScale(scale, scale);
            }
        }

        float scaleWidth = dw * scale;
        float scaleHeight = dh * scale;
        // Centers the scaled image in the view, where the window also sits; the 400x300 example
        // gets dx ≈ -46.7, dy = 520.
        float dx = (width - scaleWidth) / 2;
        float dy = (height - scaleHeight) / 2;
        baseMatrix.postTranslate(dx, dy);
        // Drops any earlier user transform so the new fit starts from the base alone.
        resetMatrix();
        initialized = true;
    }

    /**
     * Only stored; it takes effect the next time configPosition runs, so a change after the fit
     * needs a new drawable or reset().
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /**
     * calculate crop withd and height
     */
    private void calcCropSize() {
        float width = (float) getWidth();
        float height = (float) getHeight();
        // Width limits the window when the ratio is at least the view's aspect, else height.
        // Example: 1080x1920 has aspect 0.5625, so ratio 1 gives width 1080 - 200 = 880 and height
        // 880; the int casts truncate.
        if (ratio >= width / height) {
            cropWidth = (int) (width - cropPadding * 2);
            cropHeight = (int) (cropWidth / ratio);
        } else {
            cropHeight = (int) (height - cropPadding * 2);
            cropWidth = (int) (cropHeight * ratio);
        }
    }

    /**
     * Touch
     */
    private TouchHandler touchHandler;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Always consumes the event, since handleTouch returns true on every path.
        return touchHandler.handleTouch(event);
    }

    /**
     * Clears the fit and user transforms and asks for layout, so the following global layout
     * rebuilds the fit through configPosition.
     */
    public void reset() {
        initialized = false;
        baseMatrix.reset();
        suppMatrix.reset();
        displayMatrix.reset();
        drawableRect = new RectF();
        matrixValues = new float[9];
        requestLayout();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        AppLogger.log(TAG,"setImageDrawable :"+drawable);
        // Refits every new drawable; before the view has a size this returns early and
        // onGlobalLayout completes it.
        configPosition();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }

    @TargetApi(16)
    private void postCompat(View v, Runnable r) {
        // Runs on the next animation frame, or after a 16 ms delay on older platforms.
        if (Build.VERSION.SDK_INT >= 16) {
            v.postOnAnimation(r);
        } else {
            v.postDelayed(r, 16);
        }
    }

    public void rotate(float drgrees) {
        // Deferred to the UI thread's queue; when it runs, the rotation is skipped if the padded
        // size is still zero.
        post(new RotateTask(drgrees));
    }
    private void rotateAroundCenter(float degrees) {
        // Pivot is half the padded-in width and height, measured from the view's left and top
        // edges.
        float p_x = getAvailableWidth() / 2.0f;
        float p_y = getAvailableHeight() / 2.0f;
        if (p_x > 0 && p_y > 0)
            rotateAndUpdate(degrees, p_x, p_y);
    }
    private void rotateAndUpdate(final float degrees, final float px, final float py) {
        applyRotation(degrees, px, py);
        updateDisplayMatrix();
    }
    private void applyRotation(float degrees, float px, float py) {
        // Without a drawable, earlier transforms are discarded before rotating.
        if (getDrawable() == null) {
            suppMatrix.reset();
        }
        suppMatrix.postRotate(degrees, px, py);
    }


    private int getAvailableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
    private int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private class RotateTask implements Runnable {

        private float degrees;

        public RotateTask(float degrees) {
            this.degrees = degrees;
        }

        @Override
        public void run() {
            rotateAroundCenter(degrees);
        }
    }

    /**
     * TouchHandler Inner Class
     *
     *
     */
    private class TouchHandler extends GestureDetector.SimpleOnGestureListener implements
            ScaleGestureDetector.OnScaleGestureListener {

        public TouchHandler(Context context) {
            scaleDetector = new ScaleGestureDetector(context, this);
            gestureDetector = new GestureDetector(context, this);
            gestureDetector.setOnDoubleTapListener(this);
            // Platform minimum travel, used below to tell a drag from a tap.
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scale = getScale();
            float scaleFactor = detector.getScaleFactor();
            // Zooms only when moving away from the limit it sits at, then clamps the factor to
            // keep scale within [minScale, maxScale]. Example: scale 3.8 with factor 1.1 would
            // give 4.18, so the factor becomes 4 / 3.8 ≈ 1.053.
            if (getDrawable() != null)
                if (((scale < maxScale && scaleFactor > 1f) || (scale > minScale && scaleFactor < 1f))) {
                    if (scaleFactor * scale < minScale) {
                        scaleFactor = minScale / scale;
                    }
                    if (scaleFactor * scale > maxScale) {
                        scaleFactor = maxScale / scale;
                    }
                    // Pivots on the view center, not the pinch focus, so zoom stays centered on
                    // the crop window.
                    suppMatrix.postScale(scaleFactor, scaleFactor, getWidth() / 2, getHeight() / 2);
                    updateDisplayMatrix();
                }
            // Marking the step handled makes the next factor relative to this event.
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
            // Must return true or the detector delivers no onScale calls for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        }

        private final ScaleGestureDetector scaleDetector;
        private final GestureDetector gestureDetector;
        private float lastX;
        private float lastY;
        private final float touchSlop;
        private boolean dragging;
        private VelocityTracker velocityTracker;
        /**
         * Pointer count of the previous event; zero after up or cancel so the next gesture starts
         * from a fresh base.
         */
        private float lastPointerCount;

        public boolean handleTouch(MotionEvent event) {
            // An event the gesture detector handles, such as the one ending a double tap, skips
            // pinch and drag processing.
            if (gestureDetector.onTouchEvent(event))
                return true;
            scaleDetector.onTouchEvent(event);
            // Works on the centroid of all pointers, so drags behave the same with any finger
            // count.
            float x = 0, y = 0;
            final int pointerCount = event.getPointerCount();
            for (int i = 0; i < pointerCount; i++) {
                x += event.getX(i);
                y += event.getY(i);
            }
            x = x / pointerCount;
            y = y / pointerCount;
            // Adding or lifting a finger moves the centroid; rebasing keeps that jump from being
            // applied as a drag. Example: adding a finger at (300,100) to one at (100,100) moves
            // it to (200,100).
            if (pointerCount != lastPointerCount) {
                dragging = false;
                if (velocityTracker != null) {
                    velocityTracker.clear();
                }
                lastX = x;
                lastY = y;
            }
            lastPointerCount = pointerCount;

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    lastX = x;
                    lastY = y;
                    dragging = false;
                    break;

                case MotionEvent.ACTION_MOVE:
                    final float dx = x - lastX, dy = y - lastY;
                    // Dragging starts once the centroid is touchSlop from the last base; the base
                    // stays put until then, so the first pan includes the slop distance.
                    if (!dragging) {
                        dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                    }
                    if (dragging) {
                        if (getDrawable() != null) {
                            // Pans in screen coordinates; updateDisplayMatrix then pulls the image
                            // back if an edge would enter the window.
                            suppMatrix.postTranslate(dx, dy);
                            updateDisplayMatrix();
                        }
                        lastX = x;
                        lastY = y;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    lastPointerCount = 0;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    lastPointerCount = 0;
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    break;
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            try {
                final float scale = getScale();
                final float x = getWidth() / 2;
                final float y = getHeight() / 2;
                // Cycles targets: below mid goes to mid, from mid up to max goes to max, otherwise
                // back to min; with default limits 1 → 2 → 4 → 1.
                if (scale < midScale) {
                    post(new ZoomAnimation(scale, midScale, x, y));
                } else if (scale >= midScale && scale < maxScale) {
                    post(new ZoomAnimation(scale, maxScale, x, y));
                } else {
                    post(new ZoomAnimation(scale, minScale, x, y));
                }
            } catch (Exception e) {
            }
            return true;
        }
    }

    /**
     * Zooming animation
     *
     *
     */
    private class ZoomAnimation implements Runnable {
        /**
         * Per-frame multipliers; the animation overshoots the target and corrects in its last
         * frame.
         */
        static final float ZOOM_IN = 1.07f;
        static final float ZOOM_OUT = 0.93f;
        private final float targetScale;
        private final float focusX;
        private final float focusY;
        private final float step;

        public ZoomAnimation(float currentScale, float targetScale, float focusX, float focusY) {
            this.targetScale = targetScale;
            this.focusX = focusX;
            this.focusY = focusY;
            // Equal scales take ZOOM_OUT, giving one frame that shrinks and is corrected straight
            // back.
            if (currentScale < targetScale) {
                step = ZOOM_IN;
            } else {
                step = ZOOM_OUT;
            }
        }

        @Override
        public void run() {
            // Example from 1 to 2: ten frames reach 1.07^10 ≈ 1.967, the eleventh reaches ≈ 2.105,
            // and deltaScale 2 / 2.105 ≈ 0.950 then lands on 2.
            suppMatrix.postScale(step, step, focusX, focusY);
            updateDisplayMatrix();
            final float scale = getScale();
            if ((step > 1f && scale < targetScale) || (step < 1f && targetScale < scale)) {
                postCompat(ClipImageView.this, this);
            } else {
                final float deltaScale = targetScale / scale;
                suppMatrix.postScale(deltaScale, deltaScale, focusX, focusY);
                updateDisplayMatrix();
            }
        }
    }

    @Override
    public void onGlobalLayout() {
        AppLogger.log(TAG,"onGlobalLayout :"+initialized);
        // Registered on attach and removed on detach; after a successful fit this does nothing
        // until reset() clears initialized.
        if (!initialized) {
            configPosition();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    private void updateDisplayMatrix(){
        // Clamping comes before setImageMatrix so the shown frame already has its edges pulled
        // back out of the window.
        centerMatrix();
        setImageMatrix(getDisplayMatrix());
    }

    /**
     * 居中裁剪范围
     */
    private void centerMatrix() {
        // Compares mapped image bounds with the centered window. Example: a 1920-high view with an
        // 880 window spans 520 to 1400, so an image top at 600 gives deltaY = -80. If the image is
        // shorter than the window both checks fire and the bottom wins; horizontally the right
        // wins.
        RectF rect = getRect(getDisplayMatrix());
        if (rect == null)
            return;
        float deltaX = 0, deltaY = 0;
        float width = getWidth();
        float height = getHeight();

        if (rect.top > (height - cropHeight) / 2) {
            deltaY = (height - cropHeight) / 2 - rect.top;
        }
        if (rect.bottom < (height + cropHeight) / 2) {
            deltaY = (height + cropHeight) / 2 - rect.bottom;
        }
        if (rect.left > (width - cropWidth) / 2) {
            deltaX = (width - cropWidth) / 2 - rect.left;
        }
        if (rect.right < (width + cropWidth) / 2) {
            deltaX = (width + cropWidth) / 2 - rect.right;
        }
        // A screen-space shift works because suppMatrix is applied after baseMatrix.
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    private RectF getRect(Matrix matrix) {
        // Maps the drawable's intrinsic bounds through the matrix into the shared drawableRect;
        // null without a drawable.
        Drawable d = getDrawable();
        if (null != d) {
            drawableRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            matrix.mapRect(drawableRect);
            return drawableRect;
        }
        return null;
    }

    private void resetMatrix() {
        if (suppMatrix != null) {
            suppMatrix.reset();
            setImageMatrix(getDisplayMatrix());
        }
    }

    protected Matrix getDisplayMatrix() {
        // Base fit first, then the user transform in screen space; the same instance is
        // overwritten on each call.
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public final float getScale() {
        // Reads suppMatrix only, so scale is relative to the base fit. Index 0 is x scale and 1 is
        // x skew: after a 90 degree rotation the scale entry is about zero and the skew gives the
        // magnitude; at 45 degrees the result is the scale times ≈ 0.707.
        float scaleX = Math.abs(getMatrixValue(suppMatrix,0));
        float scaleY = Math.abs(getMatrixValue(suppMatrix,1));
        return (scaleX - 0F < 0.000001) ? scaleY : scaleX;
    }

    private float getMatrixValue(Matrix matrix,int position) {
        matrix.getValues(matrixValues);
        return matrixValues[position];
    }

    public Bitmap getClippedBitmap() {
        // Renders the whole view with gestures applied, then cuts out the centered window; output
        // is the window in view pixels, e.g. 880x880 from (100, 520), not the image's own
        // resolution.
        Bitmap b = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        draw(c);
        Bitmap res = (getWidth() > 0 && getHeight() > 0) ? Bitmap.createBitmap(b, (getWidth() - cropWidth) / 2, (getHeight() - cropHeight) / 2, cropWidth, cropHeight) : null;
        return res;
    }
}
