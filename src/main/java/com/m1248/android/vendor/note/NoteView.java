/*
 * Extends the paged client-list view with callbacks for note actions: a listing result, an updated
 * share count, a deleted note, and a request to share a note's downloaded images by file path.
 */
package com.m1248.android.vendor.note;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.PutawayResult;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.material.Material;

import java.util.List;

public interface NoteView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT, RESP> {
    void executeOnPutawaySuccess(PutawayResult putawayResult);

    void executeOnShareAddCountSuccess(Material material);

    void executeOnDeleteNoteSuccess(Material material);

    /**
     * The presenter calls this only when at least one image was saved, passing absolute paths in
     * processing order.
     */
    void sharePics(Material material, List<String> savedPaths);
}
