package com.m1248.android.vendor.model;

import java.util.List;

/**
 * Spec definition sent when publishing goods: the spec id, its name and its values.
 */
public class LightSpec {

    private long specId;
    private String spec;
    private List<SpecItem> values;

    /**
     * The list is stored as given, not copied, so later changes by the caller show through.
     */
    public LightSpec(long specId, String spec, List<SpecItem> values) {
        this.specId = specId;
        this.spec = spec;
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
