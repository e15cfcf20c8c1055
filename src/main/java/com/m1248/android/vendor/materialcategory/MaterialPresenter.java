/*
 * Contract for a paged material list presenter that, beyond loading pages, acts on a single
 * Material: sharing its pictures, putting its goods on shelves, recording a share, toggling its
 * favorite state and querying its earnings.
 */
package com.m1248.android.vendor.materialcategory;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.material.Material;

public interface MaterialPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>> extends ClientListPresenter<RESULT, RESP, V> {
    void sharePictures(Material material);

    void putawayGoods(Material material);

    void recordShare(Material material);

    void toggleFavorite(Material material);

    void queryEarn(Material material);
}
