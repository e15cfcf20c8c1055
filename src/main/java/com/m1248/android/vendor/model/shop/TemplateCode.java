/*
 * An empty class with no fields, methods or constants, so its instances carry no data.
 */
package com.m1248.android.vendor.model.shop;

public class TemplateCode {
}
