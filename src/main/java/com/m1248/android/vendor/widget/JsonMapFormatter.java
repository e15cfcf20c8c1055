/*
 * Parses a JSON object string into a map of string keys to string values with Gson, and joins its
 * entries into one comma-separated line. Each entry is written as "key:value", or just the value
 * when showValueOnly is set. Empty input, an empty object or a parse failure all give an empty
 * string.
 */
package com.m1248.android.vendor.widget;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class JsonMapFormatter {

    public static String formatJsonMap(String jsonMap,boolean showValueOnly) {
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(jsonMap)) {
            try {
                Gson g = new Gson();
                Map<String, String> map = g.fromJson(jsonMap, new TypeToken<Map<String, String>>() {
                }.getType());
                if (null != map && map.size() > 0) {
                    Set<String> keys = map.keySet();
                    Iterator<String> iterator = keys.iterator();
                    int size = map.size();
                    int idx = 0;
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!showValueOnly) {
                            sb.append(key).append(":");
                        }
                        sb.append(map.get(key));
                        // The separator is skipped after the last entry: with three entries,
                        // commas follow idx 0 and 1 only, so {"a":"1","b":"2","c":"3"} gives
                        // "a:1,b:2,c:3".
                        if(idx<(size-1)){
                            sb.append(",");
                        }
                        idx++;
                    }
                }
            } catch (Exception e) {
                // A parse error is only printed, so the caller gets whatever was appended before
                // it, which is an empty string if fromJson itself threw.
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
