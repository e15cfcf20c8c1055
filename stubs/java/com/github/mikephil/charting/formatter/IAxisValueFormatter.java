// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3), not served here; written from this app's calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns an axis value into its label.
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
