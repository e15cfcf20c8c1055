// Stand-in for FlycoTabLayout (com.flyco.tablayout:FlycoTabLayout_Lib), not served here; written from this app's calls.
package com.flyco.tablayout.listener;

/**
 * One tab of a CommonTabLayout. Icon ids of 0 mean a text-only tab.
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
