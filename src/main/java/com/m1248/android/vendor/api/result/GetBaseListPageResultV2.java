/*
 * Answers every IPagerResult query by delegating to a wrapped GetBaseListResultV2 page, so all
 * list state lives in that page. Alongside it the class carries credit, deposit and a share invite
 * URL, which the pager methods never read.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.api.IPagerResult;

import java.util.ArrayList;
import java.util.List;

public class GetBaseListPageResultV2<D> implements IPagerResult {

    private GetBaseListResultV2<D> page;
    private int credit;
    private int deposit;
    private String shareInviteUrl;

    /**
     * getPage and setPage use the raw GetBaseListResultV2 type, so a page of any element type can
     * be stored without a compile-time check against D.
     */
    public GetBaseListResultV2 getPage() {
        return page;
    }

    public void setPage(GetBaseListResultV2 page) {
        this.page = page;
    }

    /**
     * For a null page, isLoaded reports false and isLoadEmpty true; getLoadPageSize and
     * getPageSize throw NullPointerException when page is null.
     */
    @Override
    public boolean isLoaded() {
        return page != null && page.isLoaded();
    }

    @Override
    public boolean isLoadEmpty() {
        return page==null || page.isLoadEmpty();
    }

    @Override
    public int getLoadPageSize() {
        return page.getLoadPageSize();
    }

    @Override
    public List<D> getLoadItems() {
        // With no page this returns a new empty ArrayList on each call, so callers can iterate
        // without a null check. With a page it returns that page's own list, which may itself be
        // null.
        return page==null?new ArrayList<D>():page.getLoadItems();
    }

    @Override
    public int getPageSize() {
        return page.getPageSize();
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public String getShareInviteUrl() {
        return shareInviteUrl;
    }

    public void setShareInviteUrl(String shareInviteUrl) {
        this.shareInviteUrl = shareInviteUrl;
    }
}
