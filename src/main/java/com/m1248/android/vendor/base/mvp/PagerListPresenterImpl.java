/*
 * Loads one page of a list for an attached PagedListView through a single RxJava chain. For the
 * first page it reads a cached response and builds custom UI data from it, handing it to the view
 * on the main thread. It then always requests the same page through the view's ApiService. The
 * network response is cached for the first page, converted to custom UI data and delivered to a
 * main-thread subscriber that shows content, an empty state or an error. Responses carry their
 * status as is_ok, error and error_code, and results are applied to whatever view is attached,
 * with no request-key filtering.
 */
package com.m1248.android.vendor.base.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.ErrorResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.midatia.common.cache.CacheManager;
import com.midatia.common.kit.util.AppLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Generic over the pager result, its response wrapper and the view; there is no state besides the
 * log tag, so each loadData call runs its own chain.
 */
public class PagerListPresenterImpl<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends PagedListView<RESULT, RESP>>
        extends MvpBasePresenter<V> implements PagerListPresenter<RESULT, RESP, V> {
    private static final String TAG = "BaseListPresenterImpl";

    /**
     * Does nothing without an attached view. A page of 1 or less is treated as the first page for
     * loading, cache read and cache write, while only page == 1 leads to the empty state;
     * isSkipCache skips the cache read but not the later cache write.
     */
    @Override
    public void loadData(final boolean isAutoShowLoading, final boolean isSkipCache, final int page) {
        // Each later step checks isViewAttached() again, because the view can detach while the chain runs on
        // other threads.
        if (isViewAttached()) {
            final PagedListView<RESULT, RESP> view = getView();
            if (isAutoShowLoading) {
                // For example, page 3 with isAutoShowLoading true shows no loading state.
                if (page <= 1) {
                    view.showLoading();
                }
            }
            // The cache key starts the chain; subscribeOn(io) puts the cache read on an io thread.
            Observable.just(view.getCacheKey())
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, RESP>() {
                        @Override
                        public RESP call(String cacheKey) {
                            RESP cacheResp = null;
                            // An empty key, a page above 1 or isSkipCache leave cacheResp null,
                            // which later steps read as no cache.
                            if (!TextUtils.isEmpty(cacheKey) && page <= 1 && !isSkipCache) {
                                // 只有在第一页，并且不是跳过缓存的，才较验缓存
                                String cacheString = CacheManager.getString(cacheKey);
                                if (TextUtils.isEmpty(cacheString)) {
                                    AppLogger.debug(TAG, "Cache [" + cacheKey + "] data is empty skip. resp is null");
                                } else {
                                    AppLogger.debug(TAG, "Cache [" + cacheKey + "] data:" + cacheString);
                                    // A cache string that fails to parse is logged and ignored,
                                    // leaving cacheResp null.
                                    try {
                                        cacheResp = view.parseCacheData(cacheString);
                                        AppLogger.debug(TAG, "Cache [" + cacheKey + "] read success. resp:" + cacheResp);
                                    } catch (Exception ex) {
                                        AppLogger.error(TAG, "Cache [" + cacheKey + "] parse data failed.");
                                    }
                                }
                            }
                            return cacheResp;
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .map(new Func1<RESP, RESP>() {
                        @Override
                        public RESP call(RESP resp) {
                            if (!isViewAttached()) {
                                return null;
                            }
                            // 生成自定义数据
                            if (resp != null) {
                                AppLogger.debug(TAG, "RESP data is not null ,execute generate custom data step .");
                                // Custom data is built again for cached responses because the
                                // cache is saved before the network-side conversion step, so the
                                // stored JSON holds only the server's data.
                                if (resp.getData() != null && resp.getData().isLoaded()) {
                                    try { // 执行生成自定义UI数据
                                        IPagerResult generateUIData = view.getGenerateUIData(resp);
                                        if (generateUIData != null) {  // 设置自定义数据
                                            AppLogger.debug(TAG, "Found custom Generate UI data");
                                            resp.setCustomPagerData(generateUIData);
                                        }
                                    } catch (Exception ex) {
                                        AppLogger.debug(TAG, "execute generate data error:" + ex.getMessage());
                                        resp.setIs_ok(false);
                                        resp.setError(ex.getMessage());
                                        resp.setError_code(-1001);
                                        return resp;
                                    }
                                }
                            } else {
                                AppLogger.debug(TAG, "RESP data is null.");
                            }
                            AppLogger.debug(TAG, "Execute default RESP to UI");
                            return resp;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<RESP, Boolean>() {
                        // 较验缓存是否有效显示
                        @Override
                        public Boolean call(RESP resp) {
                            // Returning false still lets the network step run; that step checks
                            // attachment again.
                            if (!isViewAttached()) {
                                return false;
                            }
                            // Only an ok response is displayed, so a cached failure or a -1001
                            // conversion failure goes straight on to the network request.
                            if (resp != null && resp.is_ok()) {
                                IPagerResult data = null;
                                if (resp.getCustomPagerData() != null) {
                                    data = resp.getCustomPagerData();
                                } else {
                                    data = resp.getData();
                                }
                                // The true flag marks cache data for executeOnLoadData; the same
                                // page later arrives again with false from the network.
                                if (data != null && data.isLoaded()) {
                                    AppLogger.debug(TAG, "Display the cache data...");
                                    view.executeOnLoadData(page, data, true);
                                    view.showContent();
                                    return true;
                                }
                            }
                            AppLogger.debug(TAG, "There is no cache to display, Begin to request network data.");
                            return false;
                        }
                    })
                    .observeOn(Schedulers.io())
                    .flatMap(new Func1<Boolean, Observable<RESP>>() {
                        @Override
                        public Observable<RESP> call(Boolean isContinueCreateReq) {
                            // If the view is detached, the null Observable becomes an error, and
                            // onError returns early because isViewAttached() is false.
                            if (!isViewAttached()) {
                                return null;
                            }
                            AppLogger.debug(TAG, "Request network data... Key:" + view.getCacheKey());
                            ApiService apiService = view.createApiService();
                            // This runs after the cache step no matter what it returned, so the
                            // network request is always made while a view is attached.
                            return view.getRequestObservable(apiService, page, view.getPageSize());
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .map(new Func1<RESP, RESP>() {
                        // 保存到缓存
                        @Override
                        public RESP call(RESP resp) {
                            if (!isViewAttached()) {
                                return null;
                            }
                            // Saving needs a non-null cache key, the first page, isNeedCacheData()
                            // and a non-null response; the response's is_ok state is not checked
                            // here.
                            if (view.getCacheKey() != null && page <= 1 &&
                                    view.isNeedCacheData() && resp != null) {
                                AppLogger.debug(TAG, "Save cache data key:" + view.getCacheKey());
                                // The whole response is stored as Gson JSON bytes with the view's
                                // expiry and cache type, the format parseCacheData must read back.
                                CacheManager.put(view.getCacheKey(), new Gson().toJson(resp).toString().getBytes(), view.getCacheExpire(), view.getCacheType());
                            }
                            return resp;
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .map(new Func1<RESP, RESP>() { // 生成自定义数据
                        // Converts the network response to custom UI data after it has been
                        // cached, so the cached copy never holds the result of this step.
                        @Override
                        public RESP call(RESP resp) {
                            if (!isViewAttached()) {
                                return null;
                            }
                            if (resp != null) {
                                AppLogger.debug(TAG, "RESP data is not null ,execute generate custom data step .");
                                if (resp.getData() != null && resp.getData().isLoaded()) {
                                    try { // 执行生成自定义UI数据
                                        IPagerResult generateUIData = view.getGenerateUIData(resp);
                                        if (generateUIData != null) {  // 设置自定义数据
                                            AppLogger.debug(TAG, "Found custom generate UI data");
                                            resp.setCustomPagerData(generateUIData);
                                        }
                                    } catch (Exception ex) {
                                        AppLogger.debug(TAG, "execute generate data error:" + ex.getMessage());
                                        resp.setIs_ok(false);
                                        resp.setError(ex.getMessage());
                                        resp.setError_code(-1001);
                                        return resp;
                                    }
                                }
                            } else {
                                AppLogger.debug(TAG, "RESP data is null.");
                            }
                            AppLogger.debug(TAG, "Execute default RESP to UI");
                            return resp;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RESP>() {

                        @Override
                        public void onCompleted() {
                            AppLogger.debug(TAG, "All done!");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.debug(TAG, "onError:" + e.getMessage());
                            if (!isViewAttached()) {
                                return;
                            }
                            e.printStackTrace();
                            try {
                                // An HTTP error whose body parses as ErrorResponse passes the
                                // server's error text and code on; anything else ends in the
                                // generic report with code -1.
                                if (e instanceof HttpException) {
                                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                    if (responseBody != null) {
                                        // The body is read once because ResponseBody.string()
                                        // consumes it.
                                        final String responseResult = responseBody.string();
                                        AppLogger.error(TAG, "Request error:" + responseResult);
                                        if (!TextUtils.isEmpty(responseResult)) {
                                            ErrorResponse errorResponse = new Gson().fromJson(responseResult, ErrorResponse.class);
                                            if (errorResponse != null) {
                                                // Error code 2999 signs the user out before the view
                                                // hears of the error.
                                                if (errorResponse.getError_code() == 2999) {
                                                    Application.instance().signOut(true);
                                                }
                                                view.executeOnLoadError(errorResponse.getError(), errorResponse.getError_code(), page, false);
                                                view.executeOnLoadFinish();
                                                return;
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e1) {
                                e.printStackTrace();
                            } catch (Exception ex) {
                                e.printStackTrace();
                            }
                            AppLogger.error(TAG, "Execute load network data error :" + e.getMessage());
                            // Generic fallback with no message and code -1; executeOnLoadFinish
                            // follows as on the HTTP path.
                            view.executeOnLoadError(null, -1, page, false);
                            view.executeOnLoadFinish();
                        }

                        @Override
                        public void onNext(RESP resp) {
                            AppLogger.debug(TAG, "onNext resp=" + resp);
                            if (!isViewAttached()) {
                                return;
                            }
                            if (resp == null) {
                                AppLogger.debug(TAG, "onNext: resp == null");
                                // A null response is reported as a plain error with code -1.
                                view.showError(null, -1);
                                view.executeOnLoadFinish();
                                return;
                            }
                            if (!resp.is_ok()) {
                                AppLogger.debug(TAG, "onNext: resp is not ok !");
                                // Error code 2999 also signs the user out when it comes inside an
                                // unsuccessful response body.
                                if (resp.getError_code() == 2999) {
                                    Application.instance().signOut(true);
                                }
                                view.showError(resp.getError(), resp.getError_code());
                                view.executeOnLoadFinish();
                                return;
                            }
                            AppLogger.debug(TAG, "onNext: resp is ok !");
                            IPagerResult data = null;
                            // Custom UI data, when present, replaces the raw pager data for
                            // display.
                            if (resp.getCustomPagerData() != null) {
                                data = resp.getCustomPagerData();
                            } else {
                                data = resp.getData();
                            }
                            // Only page 1 can show the empty state: page 1 with isLoadEmpty() true
                            // shows getListEmpty(), while an empty page 2 still goes through
                            // executeOnLoadData.
                            if (data == null && page == 1) {
                                view.showEmpty(view.getListEmpty());
                            } else if (data.isLoadEmpty() && page == 1) {
                                view.showEmpty(view.getListEmpty());
                            } else {
                                AppLogger.debug(TAG, "Display the network data.");
                                view.executeOnLoadData(page, data, false);
                                view.showContent();
                            }
                            // executeOnLoadFinish ends every onNext path once a view is attached.
                            view.executeOnLoadFinish();
                        }
                    });
        }
    }
}
