// Stand-in for SimpleCropView (com.isseiaoki:simplecropview), not served here; written from this app's calls.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

/**
 * Result of CropImageView.cropAsync, delivered on the main thread.
 */
public interface CropCallback {
    void onSuccess(Bitmap cropped);

    void onError(Throwable e);
}
