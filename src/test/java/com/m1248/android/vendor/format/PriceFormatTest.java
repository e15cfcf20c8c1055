package com.m1248.android.vendor.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Prices come from the API in cents; every price label goes through these rules. */
public class PriceFormatTest {

    @Test
    public void centsAreShownAsYuan() {
        assertEquals("¥1,234.56", PriceFormat.formatYuan(123456));
        // The short form drops trailing zeros (1250 cents → 12.5), while the fixed form always
        // keeps two decimals and has no separator.
        assertEquals("12.5", PriceFormat.formatAmountShort(1250));
        assertEquals("1234.00", PriceFormat.formatAmountFixed(123400));
    }
}
