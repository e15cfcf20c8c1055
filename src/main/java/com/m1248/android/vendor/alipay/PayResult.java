/*
 * Parses the raw payment reply by splitting it on semicolons. It takes the braced value of the
 * resultStatus part and of the result part. Other parts, such as memo, are skipped, and an empty
 * input leaves both values null.
 */
package com.m1248.android.vendor.alipay;

import android.text.TextUtils;

/**
 * 支付宝同步返回结果，格式如 resultStatus={9000};memo={};result={...}。
 * resultStatus 9000 为成功，8000 为结果确认中，其它为失败。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result". In the other
            // order, its value would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    /**
     * Returns the text between "key={" and the last closing brace. For example,
     * "resultStatus={9000}" gives "9000". A part without a closing brace gives null.
     */
    private static String valueOf(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

}
