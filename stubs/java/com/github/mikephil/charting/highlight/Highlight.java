// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), not served here; written from this app's calls.
package com.github.mikephil.charting.highlight;

/**
 * The touched entry (its values and data set).
 */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
