/*
 * Groups a material with its category list, an int count and a long amount; all fields are public
 * and stay unset until assigned.
 */
package com.m1248.android.vendor.data;

import com.m1248.android.vendor.model.material.Category;
import com.m1248.android.vendor.model.material.Material;

import java.util.List;

public class MaterialInfo {
    public Material material;
    public List<Category> categories;
    public int count;
    public long amount;
}
