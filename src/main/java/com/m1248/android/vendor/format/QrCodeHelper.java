/*
 * Turns a string into a QR code bitmap with ZXing and optionally decorates its center. saveQrCode
 * and createQrCode encode with UTF-8, error correction level H and margin 1, then map each module
 * to an opaque black or white pixel; saveQrCode also overlays a center picture via overlayLogo and
 * writes a JPEG. createQrCodeWithLogo encodes without a margin hint, cuts the blank border with
 * trimQrMatrix, then centers a blurred picture on the code through overlayBlurredBackground. All
 * members are static and share no state.
 */
package com.m1248.android.vendor.format;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.midatia.common.kit.util.AppLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeHelper {
    private static final String TAG = "QRCODE";

    /**
     * 生成二维码并保存到指定路径，要转换的地址或字符串必须非空
     */
    public static boolean saveQrCode(String url, int width, int height, Bitmap centerPicture, String savePath) {
        boolean generateSuccess = false;
        Bitmap avaliable = null;
        try {
            if (url == null || "".equals(url)) {
                return false;
            }
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H is ZXing's highest error correction, which lets the code still scan with
            // part of its center covered by a picture.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix bitMatrix;
            bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // Row-major pixel array: at width 400 the point (3, 2) is at index 2 * 400 + 3 = 803.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            avaliable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            avaliable.setPixels(pixels, 0, width, 0, 0, width, height);

            if (centerPicture != null) {
                avaliable = overlayLogo(avaliable, centerPicture);
            }

            // compress runs only on a non-null bitmap, since overlayLogo returns null for a
            // zero-sized code or a drawing failure.
            generateSuccess = avaliable != null &&
                    avaliable.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(savePath));

            return generateSuccess;
        } catch (WriterException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success too: both the result and the caller's centerPicture are recycled, so
            // the caller must not use centerPicture after this call.
            ImageUtils.recycle(avaliable);
            ImageUtils.recycle(centerPicture);
        }
        return generateSuccess;
    }

    /**
     * Returns a new bitmap with the logo scaled to a fifth of the code's width and centered on it.
     * A null src gives null, a zero-sized src gives null, and a null or zero-sized logo returns
     * src itself.
     */
    private static Bitmap overlayLogo(Bitmap src, Bitmap logo) {
        Bitmap avaliable = null;
        if (src != null) {
            if (logo == null) {
                return src;
            }
            int srcWidth = src.getWidth();
            int srcHeight = src.getHeight();
            int logoWidth = logo.getWidth();
            int logoHeight = logo.getHeight();
            if (srcWidth == 0 || srcHeight == 0) {
                return null;
            }
            if (logoWidth == 0 || logoHeight == 0) {
                return src;
            }

            // A 400 px code and a 50 px logo give a factor of 1.6, so the logo is drawn 80 px
            // wide.
            float scaleFactor = srcWidth * 1.f / 5 / logoWidth;
            avaliable = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
            try {
                Canvas canvas = new Canvas(avaliable);
                canvas.drawBitmap(src, 0, 0, null);
                // Scaling about the center before drawing the logo at its unscaled centered
                // position keeps the enlarged logo centered.
                canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
                canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
                canvas.save(Canvas.ALL_SAVE_FLAG);
                canvas.restore();
            } catch (Exception e) {
                avaliable = null;
                e.getStackTrace();
            }
        }

        return avaliable;
    }

    /**
     * Same encoding and pixel mapping as saveQrCode, returned rather than saved; an empty url or
     * any exception gives null, and the error is logged.
     */
    public static Bitmap createQrCode(String url, int widthPix, int heightPix) {
        Bitmap bitmap = null;
        if (url == null || "".equals(url)) {
            AppLogger.error(TAG, "无法生存二维码,没有可用的内容");
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 1);

            BitMatrix bitMatrix;
            bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            //通过字符串生成二维码
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }

            bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, "无法生存二维码:" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Returns null on empty content or on any failure. The hints table is passed to encode.
     */
    public static Bitmap createQrCodeWithLogo(String content, Bitmap logo, int widthPix, int heightPix) {
        Bitmap bitmap = null;
        if (!(content == null || "".equals(content))) {
            AppLogger.log("code:" + content);
            try {
                // No MARGIN hint is set here, so ZXing adds its default quiet zone, which
                // trimQrMatrix then removes; the result can be smaller than widthPix by heightPix.
                Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

                BitMatrix bitMatrix = new QRCodeWriter()
                        .encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
                bitMatrix = trimQrMatrix(bitMatrix);
                int realWidth = bitMatrix.getWidth();
                int realHeight = bitMatrix.getHeight();
                int[] pixels = new int[realWidth * realHeight];
                for (int y = 0; y < realHeight; y++) {
                    for (int x = 0; x < realWidth; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * realWidth + x] = 0xff000000;
                        } else {
                            pixels[y * realWidth + x] = 0xffffffff;
                        }
                    }
                }
                bitmap = Bitmap.createBitmap(realWidth, realHeight, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, realWidth, 0, 0, realWidth, realHeight);
                // bitmap already holds the plain trimmed code, so if the overlay throws, that
                // plain code is returned instead of null.
                bitmap = overlayBlurredBackground(logo, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppLogger.error(TAG, "无法生存二维码,没有可用的内容");
        }
        return bitmap;
    }

    /**
     * In createQrCodeWithLogo the background argument is the logo. It is passed to
     * ImageUtils.blurBitmap along with a fifth of the code's width, and the result is drawn
     * centered over the code on a new bitmap of the code's size and config.
     */
    public static Bitmap overlayBlurredBackground(Bitmap background, Bitmap qrcode) {
        int qrSide = qrcode.getHeight();
        int wholeSide = qrcode.getWidth();
        Bitmap blur = ImageUtils.blurBitmap(background, wholeSide / 5);
        Bitmap avaliable = Bitmap.createBitmap(wholeSide, qrSide, qrcode.getConfig());
        Canvas canvas = new Canvas(avaliable);

        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // The code goes first so the blurred picture covers its center; drawing in the other order
        // would hide the picture.
        canvas.drawBitmap(qrcode, new Matrix(), null);
        canvas.drawBitmap(blur, (width - blur.getWidth()) / 2, (height - blur.getHeight()) / 2, null);
        return avaliable;
    }

    // 去掉二维码四周的空白边
    private static BitMatrix trimQrMatrix(BitMatrix matrix) {
        // getEnclosingRectangle gives left, top, width and height of the set bits.
        int[] rectangle = matrix.getEnclosingRectangle();
        // The +1 makes the result one column and one row larger than the dark area. For a
        // rectangle {10, 10, 350, 350} the result is 351x351, and its last column and row lie
        // beyond the dark modules, so they stay blank.
        int resWidth = rectangle[2] + 1;
        int resHeight = rectangle[3] + 1;
        BitMatrix resultMatrix = new BitMatrix(resWidth, resHeight);
        resultMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Shifts each source bit by left and top so the dark area starts at (0, 0).
                if (matrix.get(i + rectangle[0], j + rectangle[1])) {
                    resultMatrix.set(i, j);
                }
            }

        }
        return resultMatrix;
    }


}
