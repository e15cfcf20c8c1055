package com.m1248.android.vendor.format;

import android.text.TextUtils;

import com.m1248.android.base.R;

public class ImageUrls {
    public static String thumb150(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@150w_150h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@150w_150h_1e_1c_100Q.jpg").toString();
    }

    public static String avatarUrl(String src) {
        if(src == null) {
            src = "res:///"+ R.mipmap.im_head_default;
            return src;
        }
        // URLs from any other host come back unchanged, with no suffix.
        if(src.startsWith("http://img.shopmall.example") || src.startsWith("https://img.storefront.example")) {
            if(src.endsWith(".png")) {
                src = new StringBuffer(src).append("@150w_150h_1e_1c_100Q.png").toString();
            } else {
                src = new StringBuffer(src).append("@150w_150h_1e_1c_100Q.jpg").toString();
            }
        }
        return src;
    }

    public static String shopLogo120(String src) {
        if(src == null)
            return "res:///"+ R.mipmap.ic_default_shop_logo;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@120w_120h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@120w_120h_1e_1c_100Q.jpg").toString();
    }

    /**
     * Produces the same string as thumb150.
     */
    public static String thumb150Square(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@150w_150h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@150w_150h_1e_1c_100Q.jpg").toString();
    }

    public static String thumbWidth(String src, int width) {
        if(src == null)
            src = EMPTY;
        else if(src.startsWith("http://img.shopmall.example") || src.startsWith("https://img.storefront.example")) {
            if(src.endsWith(".png")) {
                src = new StringBuffer(src).append("@" + width + "w_1e_1c_100Q.png").toString();
            } else {
                src = new StringBuffer(src).append("@" + width + "w_1e_1c_100Q.jpg").toString();
            }
        }
        return src;
    }

    /**
     * Produces the same string as thumb150.
     */
    public static String thumb150Fallback(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@150w_150h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@150w_150h_1e_1c_100Q.jpg").toString();
    }

    public static String normalizeThumb300(String src) {
        if(src == null)
            src = EMPTY;
        else if(src.startsWith("http://img.shopmall.example") || src.startsWith("https://img.storefront.example") || src.startsWith("http://img.shopmall-cn.example") || src.startsWith("https://img.shopmall-cn.example")) {
            if(src.contains("@")) {
                src = src.substring(0, src.indexOf("@"));
            }
            if(src.endsWith(".png")) {
                src = new StringBuffer(src).append("@300w_300h_1e_1c_100Q.png").toString();
            } else {
                src = new StringBuffer(src).append("@300w_300h_1e_1c_100Q.jpg").toString();
            }
        }
        return src;
    }

    public static String thumb300(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@300w_300h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@300w_300h_1e_1c_100Q.jpg").toString();
    }

    public static String thumb350(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@350w_350h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@350w_350h_1e_1c_100Q.jpg").toString();
    }

    public static String thumb600(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@600w_600h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@600w_600h_1e_1c_100Q.jpg").toString();
    }

    public static String thumb500(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@500w_500h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@500w_500h_1e_1c_100Q.jpg").toString();
    }

    public static String thumb480x853(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@480w_853h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@480w_853h_1e_1c_100Q.jpg").toString();
    }

    /**
     * Returns src as is, null included, unlike the helpers that map null to EMPTY.
     */
    public static String original(String src) {
        return src;
    }

    public static String thumb200(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@200w_200h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@200w_200h_1e_1c_100Q.jpg").toString();
    }

    public static String banner960x450(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@960w_450h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@960w_450h_1e_1c_100Q.jpg").toString();
    }

    /**
     * Produces the same string as thumb300.
     */
    public static String thumb300Alt(String src) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append("@300w_300h_1e_1c_100Q.png").toString();
        }
        return new StringBuffer(src).append("@300w_300h_1e_1c_100Q.jpg").toString();
    }

    public static String thumbWH(String src, int w, int h) {
        if(src == null)
            src = EMPTY;
        else if(src.startsWith("http://img.shopmall.example") || src.startsWith("https://img.storefront.example")) {
            if(src.endsWith(".png")) {
                src = new StringBuffer(src).append("@"+w+"w_"+h+"h_1e_1c_100Q.png").toString();
            } else {
                src = new StringBuffer(src).append("@"+w+"w_"+h+"h_1e_1c_100Q.jpg").toString();
            }
        }
        return src;
    }

    /**
     * Reads the last two underscore-separated numbers before the final dot as height and then
     * width, and returns width / height: "p_800_600.jpg" gives w = 600, h = 800 and 0.75. Empty
     * input, a last underscore at or after the dot or at index 0, an unparsable number, or a zero
     * or negative size all return ifError.
     */
    public static float aspectRatio(String src, float ifError) {
        if(!TextUtils.isEmpty(src)) {
            int dotIndex = src.lastIndexOf(".");
            int lastUnderscoreIndex = src.lastIndexOf("_");
            if(lastUnderscoreIndex >= dotIndex || lastUnderscoreIndex <= 0 || dotIndex <= 0) {
                return ifError;
            }
            try {
                float w = Float.parseFloat(src.substring(lastUnderscoreIndex+1, dotIndex));
                String temp = src.substring(0,lastUnderscoreIndex);
                float h = Float.parseFloat(temp.substring(temp.lastIndexOf("_") + 1));
                if(h>0 && w>0) {
                    ifError = w / h;
                }
            } catch (Exception e) {
                // unparsable size, keep the default ratio
            }
        }
        return ifError;
    }

    /**
     * Square variant of thumbWH, with w used for both sides.
     */
    public static String thumbSquare(String src, int w) {
        if(src == null)
            src = EMPTY;
        else if(src.startsWith("http://img.shopmall.example") || src.startsWith("https://img.storefront.example")) {
            if(src.endsWith(".png")) {
                src = new StringBuffer(src).append("@" + w + "w_"+w+"h_1e_1c_100Q.png").toString();
            } else {
                src = new StringBuffer(src).append("@" + w + "w_"+w+"h_1e_1c_100Q.jpg").toString();
            }
        }
        return src;
    }

    /**
     * Gives the same suffix as thumbWH, but it is built with String.format and appended without
     * the host check.
     */
    public static String thumbFormatted(String src, int w, int h) {
        if(src == null)
            return EMPTY;
        if(src.endsWith(".png")) {
            return new StringBuffer(src).append(String.format("@%dw_%dh_1e_1c_100Q.png", w, h)).toString();
        }
        return new StringBuffer(src).append(String.format("@%dw_%dh_1e_1c_100Q.jpg", w, h)).toString();
    }

    private static final String EMPTY="";
}
