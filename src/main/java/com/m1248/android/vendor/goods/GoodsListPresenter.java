/*
 * Goods list presenter contract: the generic client list presenter bound to goods page results,
 * their response and the goods list view, with no extra methods.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenter;
import com.m1248.android.vendor.model.Goods;

public interface GoodsListPresenter extends ClientListPresenter<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView> {

}
