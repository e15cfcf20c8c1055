/*
 * Draws a product share poster into one white bitmap and writes it to savePath. The product image
 * is scaled to the poster width and fills the top strip. Below it, the title and prices go on the
 * left and a QR code sits on the right with a caption under it. QrCodeHelper builds the code from
 * qrlink and an optional small logo, and ImageUtils loads, saves and recycles the bitmaps. The
 * method returns true once the file is saved, and false when the link is empty or an IOException
 * is thrown.
 */
package com.m1248.android.vendor.format;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.m1248.android.base.R;
import com.m1248.android.vendor.Application;
import com.midatia.common.kit.util.AppLogger;

import java.io.File;
import java.io.IOException;

public class PosterGenerator {
    private static final String TAG = "imageHelper";
    //海报的最大宽度
    private static final int MAX_IMAGE_WIDTH = 1000;
    //海报的最小宽度，商品图窄于这个值时使用此宽度
    private static final int WIDTH_THRESHOLD = 650;

    /**
     * Prices are integers formatted by PriceFormat.formatYuan, and each is drawn only when it is
     * above zero; an empty title is skipped.
     */
    public static boolean generatePoster(String title, int price, int oldPrice, String productImage, String logoImage, String savePath, String qrlink) {
        Bitmap srcBm = null;
        Bitmap icon = null;
        Bitmap qrBitmap = null;
        Bitmap avaliable = null;
        try {
            if (TextUtils.isEmpty(qrlink)) {
                AppLogger.debug(TAG, "没有二维码链接");
                return false;
            }

            // With inJustDecodeBounds set, only the image size is read into options, so the width
            // is known before any pixels are allocated.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(productImage, options);

            // Poster width is the source width clamped to 650..1000: a 500 px source gives 650,
            // 800 gives 800 and 1200 gives 1000. The title area is that width minus 290, which is
            // 360 at 650.
            int maxWidth = WIDTH_THRESHOLD;
            if (options.outWidth > WIDTH_THRESHOLD) {
                maxWidth = options.outWidth > MAX_IMAGE_WIDTH ? MAX_IMAGE_WIDTH : options.outWidth;
            }
            //标题区域宽度，右侧留给二维码
            int titleWidth = maxWidth - 290;

            srcBm = ImageUtils.loadScaledBitmap(productImage, maxWidth);

            // The logo is used only when the path is non-empty and the file exists, and it is
            // loaded at width 50; otherwise the QR code is made with a null logo.
            if (TextUtils.isEmpty(logoImage) || !new File(logoImage).exists()) {
                icon = null;
            } else {
                icon = ImageUtils.loadScaledBitmap(logoImage, 50);
            }

            // The code is requested at 400x400 but is later squeezed into a 200 px square slot,
            // whatever size comes back.
            qrBitmap = QrCodeHelper.createQrCodeWithLogo(qrlink, icon, 400, 400);

            // Keeps the aspect ratio at the poster width: a 650x800 scaled bitmap at maxWidth 650
            // gives imageHeight 800.
            final int imageHeight = (int) (srcBm.getHeight() * maxWidth * 1.f / srcBm.getWidth());

            // Height is the image plus 353 px: a 50 px gap, the 200 px QR slot, then 80 + 23 px
            // for the caption and bottom margin. An 800 px image gives 1153.
            avaliable = Bitmap.createBitmap(
                    maxWidth,
                    50 + imageHeight + 200 + 80 + 23,
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(avaliable);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            TextPaint textPaint = new TextPaint();
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            textPaint.setColor(Application.resources().getColor(R.color.text_light));
            textPaint.setTextSize(24.f);
            textPaint.setAntiAlias(true);
            // fontMetrics.top is negative, so subtracting it moves the baseline down until the
            // caption's top sits near imageHeight + 290, which is 40 px under the QR slot's bottom
            // edge.
            float startY = 50 + imageHeight + 200 + 40 - fontMetrics.top;
            String promoteString = "— 扫描二维码 —";
            // Right-aligns the caption so it ends 40 px from the poster's right edge, using the
            // per-character rounded-up width.
            canvas.drawText(promoteString, maxWidth - 20 * 2 - measureTextWidth(textPaint, promoteString), startY, textPaint);

            canvas.drawBitmap(srcBm, null, new Rect(0, 0, maxWidth, imageHeight), paint);

            if (!TextUtils.isEmpty(title)) {
                TextPaint titlePaint = new TextPaint();
                titlePaint.setColor(Color.BLACK);
                titlePaint.setTextSize(30.f);
                titlePaint.setAntiAlias(true);
                // The title is cut to a total width of about four lines: 360 * 4 - 30 = 1410 px at
                // the minimum poster width.
                CharSequence ellipsizeString = TextUtils.ellipsize(
                        title,
                        titlePaint,
                        titleWidth * 4 - 30,
                        TextUtils.TruncateAt.END);
                // Wrapping at titleWidth + 30 (390 px at 650) and drawing from x = 20 puts the
                // text's right edge at 410, clear of the QR slot that starts at 430.
                StaticLayout tipLayout = new StaticLayout(
                        ellipsizeString,
                        titlePaint,
                        titleWidth + 30,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.f,
                        0.f,
                        true);

                // save and restore undo the translate, so the price and QR drawing that follow
                // still use poster coordinates.
                canvas.save();
                canvas.translate(20, 50 + imageHeight);
                tipLayout.draw(canvas);
                canvas.restore();
            }

            if (price > 0) {
                TextPaint cmPaint = new TextPaint();
                Paint.FontMetrics cmFontMetrics = cmPaint.getFontMetrics();
                cmPaint.setColor(Application.resources().getColor(R.color.main_red));
                cmPaint.setTextSize(35.f);
                cmPaint.setAntiAlias(true);
                float baseY = 220 + imageHeight - cmFontMetrics.top;
                canvas.drawText(PriceFormat.formatYuan(price), 20, baseY, cmPaint);
            }
            if (oldPrice > 0) {
                TextPaint cmPaint = new TextPaint();
                Paint.FontMetrics cmFontMetrics = cmPaint.getFontMetrics();
                cmPaint.setColor(Application.resources().getColor(R.color.text_lightest));
                cmPaint.setTextSize(24.f);
                cmPaint.setAntiAlias(true);
                cmPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                float baseY = 255 + imageHeight - cmFontMetrics.top;
                canvas.drawText("原价：" + PriceFormat.formatYuan(oldPrice), 20, baseY, cmPaint);
            }
            if (qrBitmap != null) {
                final int qrWidth = 200;
                final int offsetRight = 20;
                // A 200 px square, 20 px from the right edge, whose top lines up with the title at
                // 50 px below the image.
                Rect qrRect = new Rect(maxWidth - offsetRight - qrWidth, 50 + imageHeight, maxWidth - offsetRight, 50 + imageHeight + qrWidth);
                paint.setColor(Color.WHITE);
                canvas.drawBitmap(qrBitmap, null, qrRect, paint);
            }
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();

            // Quality 100 is passed to ImageUtils.saveBitmap.
            ImageUtils.saveBitmap(savePath, avaliable, 100);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            e.getMessage();
            ImageUtils.recycle(srcBm);
            ImageUtils.recycle(null);
            ImageUtils.recycle(avaliable);
            ImageUtils.recycle(qrBitmap);
            ImageUtils.recycle(icon);
        }
        return false;
    }

    /**
     * Adds up each character's width rounded up, so two characters of 10.2 px give 22, not 20.4. A
     * null or empty string gives 0.
     */
    public static int measureTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

}
