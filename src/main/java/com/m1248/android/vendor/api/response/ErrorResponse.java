/*
 * Result envelope with an untyped payload; BaseCallback parses error bodies into it.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.Result;

public class ErrorResponse extends Result<Object> {
}
