/*
 * Empty API interface marked deprecated; it declares no methods.
 */
package com.m1248.android.vendor.api;

@Deprecated
public interface ApiService {
}
