/*
 * Declares an empty class with no fields or methods, usable as a marker type.
 */
package com.m1248.android.vendor.data.session;

public class SessionMarker {
}
