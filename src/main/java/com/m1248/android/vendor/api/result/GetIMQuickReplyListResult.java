/*
 * Exposes a list of QuickReply entries through IPagerResult as a single unpaged load. getPageSize
 * simply returns the count of held replies. For example, 4 replies report both sizes as 4, and a
 * null list reports both as 0.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.model.im.QuickReply;

import java.util.List;

public class GetIMQuickReplyListResult implements IPagerResult<QuickReply> {

    private List<QuickReply> userReplays;

    public List<QuickReply> getUserReplays() {
        return userReplays;
    }

    public void setUserReplays(List<QuickReply> userReplays) {
        this.userReplays = userReplays;
    }

    @Override
    public boolean isLoaded() {
        // Only null counts as not loaded. A non-null empty list is loaded while isLoadEmpty also
        // reports it empty.
        return userReplays != null;
    }

    @Override
    public boolean isLoadEmpty() {
        return userReplays == null || userReplays.size() <= 0;
    }

    @Override
    public int getLoadPageSize() {
        return userReplays == null ? 0 : userReplays.size();
    }

    @Override
    public List<QuickReply> getLoadItems() {
        return userReplays;
    }

    @Override
    public int getPageSize() {
        return getLoadPageSize();
    }
}
