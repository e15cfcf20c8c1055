/*
 * Caps EditText input length with a toast when the cap would be exceeded, and counts string
 * lengths and non-ASCII characters.
 */
package com.m1248.android.vendor.format;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.m1248.android.vendor.Application;

public class InputLimiter {
    /**
     * Replaces any filters already set on tv with this single one. The override skips
     * LengthFilter's own trimming, so an insertion that would make the current text plus the
     * inserted text exceed maxLength is dropped whole. With maxLength 10, 8 chars present and 3
     * pasted, 11 > 10, so nothing is inserted and messageTip is shown.
     */
    public static void limitInputLength(Context context, EditText tv, final int maxLength, final String messageTip) {
        //限制输入的长度
        tv.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength){

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //如果输入的长度
                if(textLength(dest.toString()) + textLength(source.toString()) > maxLength) {
                    Application.showToastShort(messageTip);
                    source = "";
                }
                return source;
            }
        } });
    }

    /**
     * 计算字符串的长度
     */
    public static int textLength(String text){
        int length = 0;
        if( text != null && !text.equals("") ){
            length = text.length();
        }

        return length;
    }

    /**
     * 获取字符串中中文及其他全角字符的个数
     */
    public static int doubleByteCount(String text){
        int doubleByteCount = 0;
        char[] chars = text.toCharArray();
        for(int i=0;i<chars.length;i++){
            // Narrowing to byte and widening back leaves only chars 0–127 unchanged, so each char
            // above 127, such as any CJK character, counts once. text must be non-null here.
            if( (char)(byte)chars[i] != chars[i]){//双字节字符//全角字符
                doubleByteCount += 1;
            }
        }
        return doubleByteCount;
    }
}
