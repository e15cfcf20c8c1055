/*
 * Formats amounts given in cents as yuan strings, dividing by 100 before applying one of four
 * shared DecimalFormat patterns.
 */
package com.m1248.android.vendor.format;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class PriceFormat {
    static DecimalFormat amountFormat = new DecimalFormat("#,##0.00");
    static DecimalFormat amountFormatFixed = new DecimalFormat("###0.00");
    static DecimalFormat integerFormat = new DecimalFormat("#,##0");
    static DecimalFormat shortAmountFormat = new DecimalFormat("###0.##");

    /**
     * For example, 123456 cents becomes "¥1,234.56".
     */
    public static String formatYuan(double cent) {
        return Character.toString('¥') + formatAmount(cent);
    }

    public static String prefixYuan(String price) {
        return Character.toString('¥') + price;
    }

    public static String formatAmount(double cent) {
        return amountFormat.format(new BigDecimal(cent/100));
    }

    public static String formatAmountFixed(double cent) {
        return amountFormatFixed.format(new BigDecimal(cent / 100));
    }

    /**
     * Rounds to whole yuan with DecimalFormat's default HALF_EVEN mode: 199 cents is 1.99 and
     * prints "2".
     */
    public static String formatInteger(double cent) {
        return integerFormat.format(new BigDecimal(cent/100));
    }

    /**
     * Trailing zeros are dropped: 1250 cents prints "12.5" and 1200 prints "12".
     */
    public static String formatAmountShort(double cent) {
        return shortAmountFormat.format(new BigDecimal(cent/100));
    }
}
