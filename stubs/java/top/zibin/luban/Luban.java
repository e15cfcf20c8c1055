// Stand-in for Luban (top.zibin:Luban), not served here; written from this app's calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image file to a JPEG in the app's cache
 * (cache/luban_disk_cache). The image is decoded at a power-of-two sample size so its shorter
 * side stays at least 1080px (when it had that many), then saved at quality 60.
 */
public class Luban {
    private static final int SHORT_SIDE = 1080;
    private final Context context;

    private Luban(Context context) {
        this.context = context;
    }

    public static Builder with(Context context) {
        return new Builder(new Luban(context));
    }

    public static class Builder {
        private final Luban luban;
        private String path;

        Builder(Luban luban) {
            this.luban = luban;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Compresses the image at path (the loaded one if null) and returns the new file. */
        public File get(String path) throws IOException {
            return luban.compress(path != null ? path : this.path);
        }
    }

    private File compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int sample = 1;
        while (shortSide / (sample * 2) >= SHORT_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        File dir = new File(context.getCacheDir(), "luban_disk_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
