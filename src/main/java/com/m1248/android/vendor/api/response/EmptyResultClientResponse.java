/*
 * Raw ResultClient envelope with no payload type argument.
 */
package com.m1248.android.vendor.api.response;

import com.m1248.android.vendor.api.ResultClient;

public class EmptyResultClientResponse extends ResultClient{
}
