/*
 * Drives a two-level category picker. It fetches top categories once. On each top selection it
 * either reports that the category has no children or shows its second-level categories, which are
 * fetched by parent code and cached. Selection state lives in selectedTopCategory and
 * selectedSecondCategory, and getSelectedCategoryCode returns the deepest chosen code. Every entry
 * point does nothing while no view is attached, and selectTopCategory only acts after
 * loadTopCategories has filled topCategories.
 */
package com.m1248.android.vendor.goods;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiServiceClient;
import com.m1248.android.vendor.api.BaseCallbackClient;
import com.m1248.android.vendor.api.ResultClient;
import com.m1248.android.vendor.api.response.GetGoodsCategoryResultResponse;
import com.m1248.android.vendor.model.GoodsCategory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCategoryPresenterImpl extends MvpBasePresenter<GoodsCategoryView> implements GoodsCategoryPresenter {
    /**
     * Stops a second top-level request from starting while one is in flight; it is cleared on
     * success, on error and on a response that arrives after the view detached.
     */
    private boolean loadingTop;
    /**
     * Null until the first successful load; once set, loadTopCategories makes no request and does
     * not deliver the list to the view again.
     */
    private List<GoodsCategory> topCategories;
    /**
     * 二级分类缓存
     */
    private Map<String,List<GoodsCategory>> secondCategoryCache=new HashMap<>();

    /**
     * Set by selectTopCategory; also used to drop second-level responses that arrive after the
     * user picked another top category.
     */
    private GoodsCategory selectedTopCategory;
    private GoodsCategory selectedSecondCategory;

    @Override
    public void loadTopCategories() {
        if (isViewAttached()) {
            if (topCategories==null&&!loadingTop) {
                loadingTop = true;
                final GoodsCategoryView view = getView();
                view.showLoadingTopCtg();
                // An empty parent code asks for the top level, while selectTopCategory passes a
                // real parent code for second-level lists.
                view.createApiService(ApiServiceClient.class).getProxyCtgList("", Application.getAccessToken(), Application.getUID())
                        .enqueue(new BaseCallbackClient() {
                            @Override
                            public void onSuccess(ResultClient result) {
                                onTopCategoriesLoaded((GetGoodsCategoryResultResponse) result);
                            }

                            public void onTopCategoriesLoaded(GetGoodsCategoryResultResponse result) {
                                // If the view detaches before the response, the result is
                                // dropped and loadingTop is reset, so a later call may retry.
                                if (isViewAttached()) {
                                    topCategories = result.getData().getCategoryList();
                                    getView().executeOnLoadTopCtg(topCategories);
                                    loadingTop = false;
                                    getView().hideLoadingTopCtg();
                                } else {
                                    loadingTop = false;
                                }
                            }

                            @Override
                            public void onError(int code, String message) {
                                loadingTop = false;
                                if (isViewAttached()) {
                                    getView().hideLoadingTopCtg();
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void selectTopCategory(int position) {
        if (isViewAttached()){
            // Calls made before the top list is loaded, or with an out-of-range position, are
            // ignored and produce no view callback.
            if (topCategories!=null&& topCategories.size()>0) {
                if (position >= 0 && position < topCategories.size()) {
                    selectedTopCategory=topCategories.get(position);
                    // Clearing the second selection first notifies the view with null and makes
                    // getSelectedCategoryCode fall back to the top code while the new list loads.
                    selectSecondCategory(null);
                    final GoodsCategoryView view = getView();
                    // A hasChild value of zero or below means there is no second level: the view
                    // gets the top code and no request is made.
                    if ( topCategories.get(position).getHasChild()<=0) {
                        view.executeOnNoSecondCtgs(topCategories.get(position).getCode());
                    } else {
                        final String code = topCategories.get(position).getCode();
                        // A cache hit delivers the list synchronously; a cached null list counts
                        // as a miss, so that code is requested again.
                        if (secondCategoryCache.get(code)!=null){
                            view.executeOnLoadSecondCtg(code,secondCategoryCache.get(code));
                        }else {
                            view.createApiService(ApiServiceClient .class).getProxyCtgList(code, Application.getAccessToken(), Application.getUID())
                                    .enqueue(new BaseCallbackClient() {
                                        @Override
                                        public void onSuccess(ResultClient result) {
                                            onSecondCategoriesLoaded((GetGoodsCategoryResultResponse) result);
                                        }

                                        public void onSecondCategoriesLoaded(GetGoodsCategoryResultResponse result) {
                                            if (isViewAttached()) {
                                                List<GoodsCategory> goodsCategories= result.getData().getCategoryList();
                                                // The list is cached even when the user has moved
                                                // on, so returning to this top category later needs
                                                // no request.
                                                secondCategoryCache.put(code,goodsCategories);
                                                if (selectedTopCategory!=null) {
                                                    // Shown only if this parent is still selected; for
                                                    // example, tapping A and then B before A's reply
                                                    // caches A's list without showing it.
                                                    if (code.equals(selectedTopCategory.getCode())) {
                                                        view.executeOnLoadSecondCtg(code, goodsCategories);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(int code, String message) {
                                            if (!isViewAttached()) {

                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    @Override
    public void selectSecondCategory(GoodsCategory category) {
        if (isViewAttached()) {
            selectedSecondCategory = category;
            getView().executeOnSecondSelectedChanged(selectedSecondCategory);
        }
    }

    @Override
    public String getSelectedCategoryCode() {
        // The deepest selection wins: top A with no second gives A's code, second A1 gives A1's
        // code, and no top selection gives null even if a second was set.
        return selectedTopCategory == null ? null :(selectedSecondCategory==null? selectedTopCategory.getCode() : selectedSecondCategory.getCode());
    }
}
