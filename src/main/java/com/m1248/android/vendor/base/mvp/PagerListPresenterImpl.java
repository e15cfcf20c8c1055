package com.m1248.android.vendor.base.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.c;
import com.m1248.android.vendor.App;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.ErrorResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultResponse;
import com.midatia.common.cache.CacheManager;
import com.midatia.common.kit.log.AppLogger;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.c.o;
import rx.c_2;

/**
 * Same pipeline as ClientListPresenterImpl, using the is_ok/error/error_code fields, and with no
 * request-key check, so late results always reach the view.
 */
public class PagerListPresenterImpl<RESULT extends IPagerResult, RESP extends GetBaseListResultResponse<RESULT>, V extends PagedListView<RESULT, RESP>>
        extends c<V> implements PagerListPresenter<RESULT, RESP, V> {
    private static final String TAG = "BaseListPresenterImpl";

    @Override
    public void loadData(final boolean isAutoShowLoading, final boolean isSkipCache, final int page) {
        // Each later step checks n_() again, because the view can detach while the chain runs on
        // other threads.
        if (n_()) {
            final PagedListView<RESULT, RESP> view = o_();
            if (isAutoShowLoading) {
                if (page <= 1) {
                    view.showLoading();
                }
            }
            c_2.a(view.getCacheKey())
                    .d(rx.f.e.e())
                    .r(new o<String, RESP>() {
                        @Override
                        public RESP call(String cacheKey) {
                            RESP cacheResp = null;
                            // The cache is read only for page 1 or below, with a non-empty key,
                            // and when the caller did not ask to skip it.
                            if (!TextUtils.isEmpty(cacheKey) && page <= 1 && !isSkipCache) {
                                // 只有在第一页，并且不是跳过缓存的，才较验缓存
                                String cacheString = CacheManager.getString(cacheKey);
                                if (TextUtils.isEmpty(cacheString)) {
                                    AppLogger.debug(TAG, "Cache [" + cacheKey + "] data is empty skip. resp is null");
                                } else {
                                    AppLogger.debug(TAG, "Cache [" + cacheKey + "] data:" + cacheString);
                                    // A parse failure is only logged and leaves the result null,
                                    // so the load continues with a network request.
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
                    .a(rx.f.e.c())
                    .r(new o<RESP, RESP>() {
                        @Override
                        public RESP call(RESP resp) {
                            if (!n_()) {
                                return null;
                            }
                            // 生成自定义数据
                            if (resp != null) {
                                AppLogger.debug(TAG, "RESP data is not null ,execute generate custom data step .");
                                if (resp.getData() != null && resp.getData().isLoaded()) {
                                    try { // 执行生成自定义UI数据
                                        IPagerResult generateUIData = view.getGenerateUIData(resp);
                                        if (generateUIData != null) {  // 设置自定义数据
                                            AppLogger.debug(TAG, "Found custom Generate UI data");
                                            resp.setCustomPagerData(generateUIData);
                                        }
                                    } catch (Exception ex) {
                                        AppLogger.debug(TAG, "execute generate data error:" + ex.getMessage());
                                        // A conversion failure marks the response not ok with
                                        // error code -1001, so the cache is not displayed.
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
                    .a(rx.a.b.a_2.a())
                    .r(new o<RESP, Boolean>() {
                        // 较验缓存是否有效显示
                        @Override
                        public Boolean call(RESP resp) {
                            if (!n_()) {
                                return false;
                            }
                            // Custom pager data wins over the raw data; the cache counts as shown
                            // only when the chosen data is loaded.
                            if (resp != null && resp.is_ok()) {
                                IPagerResult data = null;
                                if (resp.getCustomPagerData() != null) {
                                    data = resp.getCustomPagerData();
                                } else {
                                    data = resp.getData();
                                }
                                if (data != null && data.isLoaded()) {
                                    AppLogger.debug(TAG, "Display the cache data...");
                                    view.executeOnLoadData(page, data, true);
                                    view.showContent();
                                    return true;
                                }
                            }
                            AppLogger.debug(TAG, "There is no cache to display, Begin to request network data.");
                            // Whatever this returns, the next step still requests the network.
                            return false;
                        }
                    })
                    .a(rx.f.e.e())
                    .n(new o<Boolean, c_2<RESP>>() {
                        @Override
                        public c_2<RESP> call(Boolean isContinueCreateReq) {
                            // If the view is detached, the null Observable becomes an error, and
                            // onError returns early because n_() is false.
                            if (!n_()) {
                                return null;
                            }
                            AppLogger.debug(TAG, "Request network data... Key:" + view.getCacheKey());
                            ApiService apiService = view.createApiService();
                            return view.getRequestObservable(apiService, page, view.getPageSize());
                        }
                    })
                    .a(rx.f.e.c())
                    .r(new o<RESP, RESP>() {
                        // 保存到缓存
                        @Override
                        public RESP call(RESP resp) {
                            if (!n_()) {
                                return null;
                            }
                            // Only page 1 or below is cached, and it is saved as JSON before
                            // custom data is set on it.
                            if (view.getCacheKey() != null && page <= 1 &&
                                    view.isNeedCacheData() && resp != null) {
                                AppLogger.debug(TAG, "Save cache data key:" + view.getCacheKey());
                                CacheManager.put(view.getCacheKey(), new Gson().toJson(resp).toString().getBytes(), view.getCacheExpire(), view.getCacheType());
                            }
                            return resp;
                        }
                    })
                    .a(rx.f.e.c())
                    .r(new o<RESP, RESP>() { // 生成自定义数据
                        @Override
                        public RESP call(RESP resp) {
                            if (!n_()) {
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
                    .a(rx.a.b.a_2.a())
                    .b(new rx.i<RESP>() {

                        @Override
                        public void onCompleted() {
                            AppLogger.debug(TAG, "All done!");
                        }

                        @Override
                        public void onError(Throwable e) {
                            AppLogger.debug(TAG, "onError:" + e.getMessage());
                            if (!n_()) {
                                return;
                            }
                            e.printStackTrace();
                            try {
                                if (e instanceof HttpException) {
                                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                    if (responseBody != null) {
                                        final String responseResult = responseBody.string();
                                        AppLogger.error(TAG, "Request error:" + responseResult);
                                        if (!TextUtils.isEmpty(responseResult)) {
                                            ErrorResponse errorResponse = new Gson().fromJson(responseResult, ErrorResponse.class);
                                            if (errorResponse != null) {
                                                // Server error code 2999 signs the user out before
                                                // the error is shown.
                                                if (errorResponse.getError_code() == 2999) {
                                                    App.instance().signOut(true);
                                                }
                                                view.executeOnLoadError(errorResponse.getError(), errorResponse.getError_code(), page, false);
                                                view.executeOnLoadFinish();
                                                return;
                                            }
                                        }
                                    }
                                }
                            } catch (IOException e1) {
                                // If reading or parsing the error body fails, the error is only
                                // printed and the generic error with code -1 is reported below.
                                e.printStackTrace();
                            } catch (Exception ex) {
                                e.printStackTrace();
                            }
                            AppLogger.error(TAG, "Execute load network data error :" + e.getMessage());
                            view.executeOnLoadError(null, -1, page, false);
                            view.executeOnLoadFinish();
                        }

                        @Override
                        public void onNext(RESP resp) {
                            AppLogger.debug(TAG, "onNext resp=" + resp);
                            if (!n_()) {
                                return;
                            }
                            if (resp == null) {
                                AppLogger.debug(TAG, "onNext: resp == null");
                                view.showError(null, -1);
                                view.executeOnLoadFinish();
                                return;
                            }
                            if (!resp.is_ok()) {
                                AppLogger.debug(TAG, "onNext: resp is not ok !");
                                // Code 2999 signs the user out, the same as on the HTTP error
                                // path.
                                if (resp.getError_code() == 2999) {
                                    App.instance().signOut(true);
                                }
                                view.showError(resp.getError(), resp.getError_code());
                                view.executeOnLoadFinish();
                                return;
                            }
                            AppLogger.debug(TAG, "onNext: resp is ok !");
                            IPagerResult data = null;
                            if (resp.getCustomPagerData() != null) {
                                data = resp.getCustomPagerData();
                            } else {
                                data = resp.getData();
                            }
                            // The empty state applies only to page 1; if data is null on a later
                            // page, the next check calls isLoadEmpty on null and throws.
                            if (data == null && page == 1) {
                                view.showEmpty(view.getListEmpty());
                            } else if (data.isLoadEmpty() && page == 1) {
                                view.showEmpty(view.getListEmpty());
                            } else {
                                AppLogger.debug(TAG, "Display the network data.");
                                view.executeOnLoadData(page, data, false);
                                view.showContent();
                            }
                            view.executeOnLoadFinish();
                        }
                    });
        }
    }
}
