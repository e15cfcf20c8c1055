/*
 * Holds one list of MessageCenterItem entries, set and read as is; a list that is never set stays
 * null.
 */
package com.m1248.android.vendor.api.result;

import com.m1248.android.vendor.model.message.MessageCenterItem;

import java.util.List;

public class GetMessageCenterInfoResult {
    private List<MessageCenterItem> list;

    public List<MessageCenterItem> getList() {
        return list;
    }

    public void setList(List<MessageCenterItem> list) {
        this.list = list;
    }
}
