/*
 * Image view that scales its drawable up when needed so it covers the frame, centers it
 * horizontally and pins it to the top edge, so any overflow is cut off at the bottom. The scaling
 * matrix is rebuilt each time the frame is set.
 */
package com.m1248.android.vendor.activity.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BottomCropImage extends ImageView {
    public BottomCropImage(Context context) {
        super(context);
        initScaleType();
    }

    public BottomCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    public BottomCropImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScaleType();
    }

    private void initScaleType() {
        setScaleType(ScaleType.CENTER_CROP);
        // MATRIX is the final scale type, and setImageMatrix below only takes effect under it.
        setScaleType(ScaleType.MATRIX);
    }
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        float frameWidth = r - l;
        float frameHeight = b - t;
        // Without a drawable there are no intrinsic sizes, so the frame is set and the matrix is
        // left unchanged.
        if (this.getDrawable() == null) {
            return super.setFrame(l, t, r, b);
        }
        float drawableWidth = this.getDrawable().getIntrinsicWidth();
        float drawableHeight = this.getDrawable().getIntrinsicHeight();
        float scale = 1f;
        // A drawable at least as large as the frame in both dimensions keeps scale 1, so it is
        // never shrunk.
        if (frameWidth > drawableWidth || frameHeight > drawableHeight) {
            // The larger ratio covers both axes. A 400x300 frame with a 200x200 drawable gives
            // max(2, 1.5) = 2, so the image becomes 400x400 and 100 px are cut at the bottom.
            scale = Math.max(frameWidth / drawableWidth, frameHeight / drawableHeight);
        }
        float scaleWidth = drawableWidth * scale;
        float scaleHeight = drawableHeight * scale;
        Matrix matrix = this.getImageMatrix();
        matrix.setScale(scale, scale, 0, 0);
        // Only the horizontal offset is set, and y stays 0. For example, a 600-wide unscaled image
        // in a 400-wide frame shifts by -100.
        matrix.postTranslate((frameWidth - scaleWidth) / 2, 0);
        this.setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
