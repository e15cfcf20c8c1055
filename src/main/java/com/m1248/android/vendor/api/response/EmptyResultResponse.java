/*
 * Raw Result envelope with no payload type argument.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;

public class EmptyResultResponse extends Result{
}
