/*
 * A view interface for comment lists that adds no methods to ClientListView and only narrows its
 * type bounds.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.base.mvp.ClientListView;

public interface CommentListView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>> extends ClientListView<RESULT, RESP> {
}
