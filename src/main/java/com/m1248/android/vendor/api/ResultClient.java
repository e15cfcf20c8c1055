/*
 * Plain holder for an API reply: a success flag, a code, a message and typed data. It is filled
 * through its setters, and the response classes subclass it to fix the data type.
 */
package com.m1248.android.vendor.api;

/**
 * Envelope for replies using success, code and message; twin of Result.
 */
public class ResultClient<D> {

    private boolean success;
    private int code;
    private String message;
    private D data;

    /**
     * Returns the success field, which stays false when the reply never sets it.
     */
    public boolean isOk() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
