/*
 * Extends the client list presenter with fetching one page of goods and saving a new order for a
 * list of goods.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.base.mvp.ClientListView;
import com.m1248.android.vendor.model.Goods;

import java.util.List;

import rx.Observable;

public interface SortableGoodsListPresenter<RESULT extends IPagerResult,
        RESP extends GetBaseListResultClientResponse<RESULT>,
        V extends ClientListView<RESULT, RESP>
        > extends ClientListPresenter<RESULT, RESP, V> {
    /**
     * The page type is fixed to goods pages whatever RESULT is bound to; page and itemsPerPage
     * choose the slice.
     */
    Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> loadGoodsPage(ApiService apiService, int page, int itemsPerPage);

    void sortGoods(List<Goods> goodses);
}
