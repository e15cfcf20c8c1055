/*
 * Paged goods list presenter whose pages come from the sort-list endpoint and which also saves a
 * new goods order. loadGoodsPage returns the page request as an Observable for the caller to run.
 * sortGoods sends the ids in the order of the given list, shows a wait dialog, and reports the
 * outcome with a toast.
 */
package com.m1248.android.vendor.goods;

import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.EmptyResultClientResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
import com.m1248.android.vendor.api.result.GetBaseListPageResultV2;
import com.m1248.android.vendor.base.mvp.ClientListPresenterImpl;
import com.m1248.android.vendor.format.StringHelper;
import com.m1248.android.vendor.model.Goods;

import java.util.List;

import rx.Observable;

public class SortableGoodsListPresenterImpl extends ClientListPresenterImpl<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, PagedListView<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>>
        implements SortableGoodsListPresenter<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, PagedListView<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>>> {
    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> loadGoodsPage(ApiService apiService, int page, int itemsPerPage) {
        // Must only be called while a view is attached, since getView() is used directly without a
        // check.
        PagedListView view=getView();
        // The fixed value 11 is sent with every page request, as in the other goods calls.
        return view.createApiService(ApiServiceClient.class).getGoodsSortList(Application.getAccessToken(),Application.getUID(),11,page,itemsPerPage);
    }

    @Override
    public void sortGoods(final List<Goods> goodses) {
        if (isViewAttached()){
            final PagedListView view=getView();
            view.showWaitDialog();
            view.createApiService(ApiServiceClient.class).sortShopGoodsList(Application.getAccessToken(),
                    Application.getUID(),
                    11,
                    StringHelper.joinLongs(goodses.size(), new StringHelper.LongIndexer() {
                        @Override
                        public long longAt(int index) {
                            return goodses.get(index).getId();
                        }
                    })
            ).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    onSortSuccess((EmptyResultClientResponse) result);
                }

                public void onSortSuccess(EmptyResultClientResponse result){
                    if (isViewAttached()){
                        // Both outcomes show a toast and hide the dialog, but only while the view
                        // is attached.
                        Application.showToastShort("排序已更新");
                        view.hideWaitDialog();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (isViewAttached()){
                        Application.showToastShort(message);
                        view.hideWaitDialog();
                    }
                }
            });
        }
    }
}
