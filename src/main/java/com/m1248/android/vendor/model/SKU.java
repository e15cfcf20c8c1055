package com.m1248.android.vendor.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * A stock keeping unit: its spec pairs ("specId:valueId" joined by "##"), price in cents and stock.
 */
public class SKU {

    private int id;
    private String specs;
    private int price;
    private int stock;

    public int getId() {
        return id;
    }

    public String getSpecs() {
        return specs;
    }

    public int getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    /**
     * Readable spec text such as "Color:Red Size:L", looked up in the product's spec definition
     * (a JSON list of Spec); null when either is empty.
     */
    public String getSpecName(String specDefine) {
        // Empty input returns null, but input whose ids match nothing returns an empty string.
        if (TextUtils.isEmpty(specDefine) || TextUtils.isEmpty(specs)) {
            return null;
        }
        // Malformed specDefine JSON makes Gson throw, and the exception is not caught here.
        List<Spec> specList = new Gson().fromJson(specDefine, new TypeToken<List<Spec>>() {
        }.getType());
        StringBuilder sb = new StringBuilder();
        for (String pair : specs.split("##")) {
            // Pairs without a colon are skipped; any parts after the second are ignored.
            String[] ids = pair.split(":");
            if (ids.length < 2 || specList == null) {
                continue;
            }
            for (Spec spec : specList) {
                // Ids are compared as decimal text, so "07" does not match spec 7.
                if (String.valueOf(spec.getSpecId()).equals(ids[0]) && spec.getValues() != null) {
                    for (SpecItem item : spec.getValues()) {
                        if (String.valueOf(item.getId()).equals(ids[1])) {
                            if (sb.length() > 0) {
                                sb.append(' ');
                            }
                            // Every match is appended: specs "1:10##2:20" gives "Color:Red
                            // Size:L".
                            sb.append(spec.getSpec()).append(':').append(item.getName());
                        }
                    }
                }
            }
        }
        return sb.toString();
    }
}
