/*
 * Generic server envelope read by BaseCallback: an is_ok flag, an error_code and error text for
 * failures, a _t value, and a typed data payload.
 */
package com.m1248.android.vendor.api;

public class Result<D> {

    public static final int CODE_CLIENT = -1001;

    /**
     * Field names match the JSON keys, because Gson maps by field name when no annotations are
     * present.
     */
    private boolean is_ok;
    private int error_code;
    private String error;
    private long _t;
    private D data;

    /**
     * Keeps the underscore name; BaseCallback branches on this value to pick onSuccess or onError.
     */
    public boolean is_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
    }

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public long get_t() {
        return _t;
    }

    public void set_t(long _t) {
        this._t = _t;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


}
