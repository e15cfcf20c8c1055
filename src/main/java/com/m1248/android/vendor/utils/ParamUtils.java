/*
 * Formats a single value as a bracketed list string for request parameters.
 */
package com.m1248.android.vendor.utils;

/**
 * 接口参数的格式化。
 */
public class ParamUtils {

    /**
     * 把单个值写成列表形式，如 123 变为 [123]；空值为 []。
     */
    public static String wrapInBrackets(String value) {
        // Surrounding whitespace is trimmed, so " 7 " becomes [7].
        return "[" + (value == null ? "" : value.trim()) + "]";
    }
}
