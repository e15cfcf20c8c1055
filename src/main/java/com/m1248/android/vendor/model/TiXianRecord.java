package com.m1248.android.vendor.model;

/**
 * A withdrawal record.
 */
public class TiXianRecord {

}
