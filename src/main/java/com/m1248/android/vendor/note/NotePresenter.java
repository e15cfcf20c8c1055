/*
 * Extends the paged client-list presenter with actions on a note material: listing a product by
 * list position and goods arguments, recording a share, sharing its pictures, and deleting it.
 */
package com.m1248.android.vendor.note;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.GoodsDetailArgs;
import com.m1248.android.vendor.model.material.Material;

/**
 * The type parameters pass the page result, response and view types straight through to
 * ClientListPresenter.
 */
public interface NotePresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>> extends ClientListPresenter<RESULT, RESP, V> {
    void putaway(int currentPosition, GoodsDetailArgs goodsDetailArgs);

    void addShareCount(Material currentItemData);

    void sharePics(Material currentItemData);

    void deleteNote(Material currentItemData);
}
