/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.m1248.android.vendor.model;

public class MessagePayback {
}
