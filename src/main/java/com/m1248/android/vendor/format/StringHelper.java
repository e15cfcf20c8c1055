/*
 * Small static text helpers: counts capped at a maximum, integer percentages, bracket wrapping,
 * comma joining through index callbacks, and pulling src values out of img tags with regular
 * expressions.
 */
package com.m1248.android.vendor.format;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringHelper {

    public static String formatCount(int count) {
        return formatCappedTo(count, 99);
    }

    public static String formatCapped(int count) {
        return formatCappedTo(count, 99);
    }

    /**
     * A count of 100 with max 99 gives "99+", and 99 gives "99"; negative counts are printed as
     * they are.
     */
    public static String formatCappedTo(int count, int max) {
        return count <= max ? String.valueOf(count) : max + "+";
    }

    /**
     * The float result is truncated, not rounded: 1 of 3 gives "33%". A zero denominator makes the
     * float infinite or NaN, and the int cast turns those into 2147483647 or 0.
     */
    public static String formatPercent(int numerator, int denominator) {
        return (int) (numerator * 1f / denominator * 100) + "%";
    }

    public static String wrapInBrackets(String str) {
        return String.format("[%s]", str);
    }

    /**
     * Calls the indexer once for each index from 0 to size - 1 and puts commas only between
     * values, with no spaces; a size of 0 gives an empty string.
     */
    public static String joinLongs(int size, LongIndexer longIndexer) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            buffer.append(longIndexer.longAt(i));
            if (i < size - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    public static String joinStrings(int size, StringIndexer longIndexer) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < size; i++) {
            buffer.append(longIndexer.stringAt(i));
            if (i < size - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    public static List<String> extractImageSources(String content) {
        StringBuffer buffer = new StringBuffer();
        List<String> result = new ArrayList<>();
        // The greedy .* can run on to a later src on the same line, so one match may span several
        // tags; the inner loop still collects each src inside it.
        final String IMGReg = "<img.*src\\s*=\\s*(.*?)[^>]*?>";
        // This captures the text after src= up to a quote, '>' or whitespace. A leading single
        // or double quote is skipped.
        final String SRCReg = "src\\s*=\\s*[\"']?(.*?)([\"']|>|\\s+)";
        Pattern pattern;
        pattern = Pattern.compile(IMGReg, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            // The buffer keeps every earlier tag, but only the current tag is scanned, so each
            // src value is added once.
            buffer.append(",").append(matcher.group());
            // Unlike the tag search, this pattern is case-sensitive, so only a lowercase src
            // yields a path. For <img src="a.png" alt> the first group is a.png.
            Pattern picPattern = Pattern.compile(SRCReg);
            Matcher picMatcher = picPattern.matcher(matcher.group());
            while (picMatcher.find()) {
                String picPath = picMatcher.group(1);
                result.add(picPath);
            }
        }
        return result;
    }

    /**
     * Callback that lets joinLongs read values by position without needing a particular collection
     * type.
     */
    public interface LongIndexer {
        long longAt(int index);
    }

    public interface StringIndexer {
        String stringAt(int index);
    }

}
