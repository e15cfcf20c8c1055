package com.m1248.android.vendor.format;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;

public class DecimalKeyListener extends DigitsKeyListener{
    private int decimalPlaces = 2;

    public DecimalKeyListener() {
        // Unsigned numbers with a decimal point allowed; the base filter strips other characters
        // first.
        super(false, true);
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence out = super.filter(source, start, end, dest, dstart, dend);

        // if changed, replace the source
        if (out != null) {
            source = out;
            start = 0;
            end = out.length();
        }

        // Inserted length after the base filter; zero means a pure deletion, which always passes.
        int len = end - start;

        // if deleting, can be quite lenient
        if (len == 0) {
            return source;
        }

        int dlen = dest.length();

        // Find the position of the decimal .
        for (int i = 0; i < dstart; i++) {
            if (dest.charAt(i) == '.') {
                // being here means, that a number has
                // been inserted after the dot
                // check if the amount of digits is right
                return (dlen - (i + 1) + len > decimalPlaces) ?
                        "" :
                        new SpannableStringBuilder(source, start, end);
            }
        }

        for (int i = start; i < end; ++i) {
            if (source.charAt(i) == '.') {
                // being here means, dot has been inserted
                // check if the amount of digits is right
                if ((dlen - dend) + (end - (i + 1)) > decimalPlaces)
                    return "";
                else
                    break;
            }
        }


        // if the dot is after the inserted part, nothing can break
        return new SpannableStringBuilder(source, start, end);
    }
}
