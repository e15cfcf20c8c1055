/*
 * Contract for a paged material list presenter that adds three actions on a single material:
 * collecting its pictures for sharing, putting it on the shelf, and recording a share.
 */
package com.m1248.android.vendor.material;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.material.Material;

public interface MaterialPresenter<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>> extends ClientListPresenter<RESULT, RESP, V> {
    void downloadPictures(Material material);

    void putaway(Material material);

    void share(Material material);
}
