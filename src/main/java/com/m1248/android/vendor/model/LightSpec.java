package com.m1248.android.vendor.model;

import java.util.List;

/**
 * Spec definition sent when publishing goods: the spec id and its values.
 */
public class LightSpec {

    private long specId;
    private List<SpecItem> values;

    public LightSpec(long specId, List<SpecItem> values) {
        this.specId = specId;
        this.values = values;
    }

    public long getSpecId() {
        return specId;
    }

    public List<SpecItem> getValues() {
        return values;
    }

    public void setValues(List<SpecItem> values) {
        this.values = values;
    }
}
