// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), not served here; written from this app's calls.
package com.github.mikephil.charting.components;

/**
 * The description text drawn in the chart's corner.
 */
public class Description {
    private boolean enabled = true;
    /**
     * MPAndroidChart's default text is "Description Label", not empty.
     */
    private String text = "";

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
