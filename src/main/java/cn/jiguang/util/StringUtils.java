/*
 * Holds one string helper: isEmpty treats null, empty and whitespace-only strings alike as empty.
 */
package cn.jiguang.util;

public final class StringUtils {

    private StringUtils() {
    }

    /**
     * @return null、空串或只有空白字符时为 true。
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
