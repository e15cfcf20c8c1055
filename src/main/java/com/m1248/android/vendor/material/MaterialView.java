/*
 * Callbacks the material presenter uses on top of the list view: sharePics gets the absolute paths
 * of locally saved images, and the other two report a completed putaway and a recorded share.
 */
package com.m1248.android.vendor.material;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.PutawayResult;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.material.Material;

import java.util.List;

public interface MaterialView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT,RESP> {
    void sharePics(Material material , List<String> paths);

    void executeOnPutawaySuccess(Material material, PutawayResult data);

    void executeOnShared(Material material);
}
