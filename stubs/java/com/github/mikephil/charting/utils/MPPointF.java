// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), not served here; written from this app's calls.
package com.github.mikephil.charting.utils;

/**
 * A point (or offset) in pixels.
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
