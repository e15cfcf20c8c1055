// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib), not served here; written from this app's calls.
package com.flyco.tablayout.listener;

/**
 * Taps on a tab. onTabSelect for a tab that was not current,
 * onTabReselect for the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
