/*
 * Concrete goods list presenter: all paging and loading behavior comes from the generic client
 * list presenter, bound here to goods pages and the goods list view.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.model.Goods;

public class GoodsListPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView>
        implements GoodsListPresenter {
}
