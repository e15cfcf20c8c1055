/*
 * Declares the callbacks through which the material presenter returns results to the screen, on
 * top of the paged list view contract: pictures to share, a changed favorite flag, an earnings
 * amount, a recorded share and a putaway result.
 */
package com.m1248.android.vendor.materialcategory;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.PutawayResult;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.material.Material;

import java.util.List;

public interface MaterialView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT, RESP> {
    void sharePics(Material material, List<String> pictures);

    void executeFavoriteChanged(Material material);

    void executeOnGetEarn(Material material, int amount);

    void executeOnShared(Material material);

    void executeOnPutawaySuccess(Material material, PutawayResult result);
}
