/*
 * Declares an empty class with no fields or methods, usable as a placeholder type.
 */
package com.m1248.android.vendor.data;

public class EmptyHolder {

}
