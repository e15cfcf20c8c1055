/*
 * Decides from one page of results whether more pages remain, by comparing the returned item count
 * with the page size.
 */
package com.m1248.android.vendor.base;

import com.m1248.android.vendor.api.IPagerResult;

/**
 * 分页工具。
 */
public class PagerUtils {

    /**
     * 本次返回的条数少于每页条数时即为最后一页；没有数据也算最后一页。
     */
    public static boolean isLastPage(IPagerResult result, int pageSize) {
        if (result == null || result.getLoadItems() == null) {
            return true;
        }
        return result.getLoadItems().size() < pageSize;
    }
}
