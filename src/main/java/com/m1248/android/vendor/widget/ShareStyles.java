/*
 * Four integer style codes, 1 to 4, for classes that use share styles.
 */
package com.m1248.android.vendor.widget;

public interface ShareStyles {
    int STYLE_1=1;
    int STYLE_2=2;
    int STYLE_3=3;
    int STYLE_4=4;
}
