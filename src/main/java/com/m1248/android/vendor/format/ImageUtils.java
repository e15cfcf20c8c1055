/*
 * Static bitmap helpers that can be chained for a photo. A file is decoded at a reduced sample
 * size and scaled to a width, its EXIF angle is read and applied with a rotation, and the result
 * can be blurred with two box-average passes and written as JPEG. Each transform returns a new
 * bitmap. Only loadScaledBitmap and recycle free bitmaps, so callers own and must recycle the
 * others.
 */
package com.m1248.android.vendor.format;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：按尺寸解码、旋转、缩放、模糊、保存与回收。
 */
public class ImageUtils {

    /**
     * 按目标宽高取样解码，结果不小于目标尺寸的一半。
     */
    public static Bitmap decodeBitmap(File file, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth/outHeight without allocating pixels; the second
        // decodes for real at the chosen sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * 解码后缩放到不超过 maxWidth 的宽度，保持比例。
     */
    public static Bitmap loadScaledBitmap(String path, int maxWidth) {
        Bitmap bitmap = decodeBitmap(new File(path), maxWidth, maxWidth);
        if (bitmap == null || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        // Example: a 2000x1500 decode with maxWidth 800 gives height 1500*800/2000 = 600. The max
        // keeps a very wide image at height 1 instead of 0, e.g. 10000x5 gives 0 and becomes 1.
        int height = Math.max(1, bitmap.getHeight() * maxWidth / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, maxWidth, height, true);
        // createScaledBitmap can hand back the same instance, and recycling it then would free the
        // result.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int size = 1;
        // Doubles while the halved image still covers the request in both sides. Example:
        // 4000x3000 with 1000x1000 gives 2, since 4000/4=1000 passes but 3000/4=750 fails, so the
        // decode is 2000x1500. A non-positive request keeps 1.
        while (reqWidth > 0 && reqHeight > 0 && width / (size * 2) >= reqWidth && height / (size * 2) >= reqHeight) {
            size *= 2;
        }
        return size;
    }

    /**
     * 读取照片 EXIF 中的旋转角度（0、90、180、270）。
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Flipped and transposed EXIF orientations are also reported as 0, as is a missing
                // tag.
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // Any multiple of 360, including 0 and negatives, returns the input unchanged; otherwise a
        // new bitmap is made and the input is left for the caller to recycle.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 缩放为 size x size 的正方形。
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }

    /**
     * 盒式模糊（水平、竖直各一遍），返回新图。
     */
    public static Bitmap blurBitmap(Bitmap src, int radius) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        // A radius of 0 or less returns an unblurred ARGB_8888 copy.
        if (radius > 0) {
            int[] tmp = new int[w * h];
            // Horizontal pass: h rows of w pixels each, step 1 within a row, w between rows.
            blurPass(pixels, tmp, w, h, radius, 1, w);
            // Vertical pass: w columns of h pixels each, step w within a column, 1 between
            // columns; it writes back into pixels.
            blurPass(tmp, pixels, h, w, radius, w, 1);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * 沿一个方向做滑动平均：lines 条线，每条 len 个点，step 为线内步长，lineStep 为线间步长。
     */
    private static void blurPass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and averaged over the pixels actually
                // present: with r=2 at i=0 it covers indices 0..2, n=3.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    // Unsigned shift so alpha values of 128 and above stay positive.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel is averaged on its own, and integer division rounds down.
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /**
     * 以 JPEG 保存，目录不存在时创建。
     */
    public static void saveBitmap(String path, Bitmap bitmap, int quality) throws IOException {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            // compress returning false becomes an IOException; the finally still closes the
            // stream.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("compress failed: " + path);
            }
        } finally {
            out.close();
        }
    }

    public static void recycle(Bitmap bitmap) {
        // Null and already-recycled bitmaps are skipped, so repeated calls are harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
