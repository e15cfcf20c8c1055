/*
 * Loads one page of a list for an attached ClientListView through a single RxJava chain. For the
 * first page it reads a cached response, builds optional custom UI data from it and hands it to
 * the view. It then requests the same page from the network through the view's ApiService. The
 * network response is saved to the cache (first page only) and gets its own custom UI data. It
 * then reaches a main-thread subscriber, which shows content, an empty state or an error. The
 * request key captured at the start lets results of a superseded request be dropped, and the
 * presenter keeps no fields of its own besides the log tag.
 */
package com.m1248.android.vendor.base.mvp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.vendor.Application;
import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.ErrorResponse;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;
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
 * Generic over the pager result, the response that wraps it and the view; every loadData call
 * builds its own independent chain, so overlapping calls are only told apart by the request key.
 */
public class ClientListPresenterImpl<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>, V extends ClientListView<RESULT, RESP>>
        extends MvpBasePresenter<V> implements ClientListPresenter<RESULT, RESP, V> {
    private static final String TAG = "BaseListPresenterImpl";



    /**
     * Does nothing when no view is attached. A page of 1 or less counts as the first page for the
     * loading state, cache read and cache write, but only page == 1 can lead to the empty state.
     * isSkipCache bypasses the cache read only; the network result is still written to the cache.
     */
    @Override
    public void loadData(final boolean isAutoShowLoading, final boolean isSkipCache, final int page) {
        // isViewAttached() is checked again in every later step because the view can detach while the chain
        // runs on other threads; those steps then return null or false.
        if (isViewAttached()) {
            // The view is captured once, so every step and the subscriber call this same instance,
            // while isViewAttached() still reports the presenter's current attachment.
            final ClientListView<RESULT, RESP> view = getView();
            if (isAutoShowLoading) {
                // Only the first page shows the full loading state; for example, page 2 with
                // isAutoShowLoading true shows nothing here.
                if (page <= 1) {
                    view.showLoading();
                }
            }
            // Captured before any async work so later steps can compare it with the view's current
            // key; if the view changes its key meanwhile, say from "A" to "B", this request's
            // results are ignored.
            final String requestKey = view.getRequestKey();
            // The cache key seeds the chain, and subscribeOn(io) runs the cache read on an io
            // thread.
            Observable.just(view.getCacheKey())
                    .subscribeOn(Schedulers.io())
                    .map(new Func1<String, RESP>() {
                        @Override
                        public RESP call(String cacheKey) {
                            RESP cacheResp = null;
                            // An empty key, a later page or isSkipCache all leave cacheResp null,
                            // which the following steps treat as no cache; for example, page 2
                            // never reads the cache even when a key is set.
                            if (!TextUtils.isEmpty(cacheKey) && page <= 1 && !isSkipCache) {
                                // 只有在第一页，并且不是跳过缓存的，才较验缓存
                                String cacheString = CacheManager.getString(cacheKey);
                                if (TextUtils.isEmpty(cacheString)) {
                                    AppLogger.debug(TAG, "Cache [" + cacheKey + "] data is empty skip. resp is null");
                                } else {
                                    AppLogger.debug(TAG, "Cache [" + cacheKey + "] data:" + cacheString);
                                    // A parse failure is logged and swallowed, so unreadable cache
                                    // data only means nothing is shown before the network result.
                                    try {
                                        cacheResp = view.parseCacheData(cacheString);
                                        AppLogger.debug(TAG, "Cache [" + cacheKey + "] read success. resp:" + cacheResp);
                                    } catch (Exception ex) {
                                        AppLogger.error(TAG, "Cache [" + cacheKey + "] parse data failed.");
                                    }
                                }
                            }
                            // Null here means no usable cache; the chain still continues to the
                            // network request.
                            return cacheResp;
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .map(new Func1<RESP, RESP>() {
                        @Override
                        public RESP call(RESP resp) {
                            // Returning null here is safe downstream because every later step
                            // checks isViewAttached() before using the value.
                            if (!isViewAttached()) {
                                return null;
                            }
                            // 生成自定义数据
                            if (resp != null) {
                                AppLogger.debug(TAG, "RESP data is not null ,execute generate custom data step .");
                                // Custom UI data is rebuilt for cached responses because the cache
                                // is written before the network-side custom data step runs. Only
                                // loaded data is converted.
                                if (resp.getData() != null && resp.getData().isLoaded()) {
                                    try { // 执行生成自定义UI数据
                                        IPagerResult generateUIData = view.getGenerateUIData(resp);
                                        if (generateUIData != null) {  // 设置自定义数据
                                            AppLogger.debug(TAG, "Found custom Generate UI data");
                                            // Custom data is stored on the response itself, and
                                            // later steps prefer it over getData().
                                            resp.setCustomPagerData(generateUIData);
                                        }
                                    } catch (Exception ex) {
                                        AppLogger.debug(TAG, "execute generate data error:" + ex.getMessage());
                                        // A conversion failure marks the response unsuccessful
                                        // with code -1001 and the exception message instead of
                                        // ending the chain with an error.
                                        resp.setSuccess(false);
                                        resp.setMessage(ex.getMessage());
                                        resp.setCode(-1001);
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
                            // Returning false here still lets the chain go on to the network step,
                            // which checks attachment again.
                            if (!isViewAttached()) {
                                return false;
                            }
                            // The key comparison only applies when both the captured key and the
                            // current key are non-empty; an empty key on either side turns the
                            // check off.
                            if (!TextUtils.isEmpty(view.getRequestKey()) && !TextUtils.isEmpty(requestKey)) {
                                if (!requestKey.equals(view.getRequestKey())) { // 如果两次Request Key不相等，这里只对原请求Key相关的执行UI操作
                                    AppLogger.debug(TAG, "request key has changed ,skip");
                                    return false;
                                }
                            }
                            // Only an ok response is displayed, so a stored failure or one marked
                            // -1001 above falls through to the network request.
                            if (resp != null && resp.isOk()) {
                                IPagerResult data = null;
                                if (resp.getCustomPagerData() != null) {
                                    data = resp.getCustomPagerData();
                                } else {
                                    data = resp.getData();
                                }
                                // The true flag tells executeOnLoadData the data came from the
                                // cache; the network result for the same page is passed in again
                                // afterwards with false.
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
                        // The network request is made whether the previous step returned true or
                        // false, so cached data on screen is followed by fresh data for the same
                        // page.
                        @Override
                        public Observable<RESP> call(Boolean isContinueCreateReq) {
                            if (!isViewAttached()) {
                                return null;
                            }
                            AppLogger.debug(TAG, "Request network data... Key:" + view.getCacheKey());
                            ApiService apiService = view.createApiService();
                            // The view builds the request Observable from its ApiService, the page
                            // and its own page size; that Observable's items flow into the steps
                            // below and its errors reach onError.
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
                            // Only first-page responses are saved, and only when the view asks for
                            // caching and its cache key is non-null. Any non-null response is
                            // stored; a stored failure is later skipped by the isOk() check when
                            // the cache is displayed.
                            if (view.getCacheKey() != null && page <= 1 &&
                                    view.isNeedCacheData() && resp != null) {
                                AppLogger.debug(TAG, "Save cache data key:" + view.getCacheKey());
                                // Stored as the Gson JSON bytes of the whole response, with the
                                // view's expiry and cache type; parseCacheData must be able to
                                // read this format back.
                                CacheManager.put(view.getCacheKey(), new Gson().toJson(resp).toString().getBytes(), view.getCacheExpire(), view.getCacheType());
                            }
                            return resp;
                        }
                    })
                    .observeOn(Schedulers.computation())
                    .map(new Func1<RESP, RESP>() { // 生成自定义数据
                        // Same conversion as for cached data, applied to the network response
                        // after it has been saved, so the saved copy never includes the custom
                        // data built here.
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
                                        resp.setSuccess(false);
                                        resp.setMessage(ex.getMessage());
                                        resp.setCode(-1001);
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

                        // Reached after the single network response has been delivered; nothing is
                        // done on the view here.
                        @Override
                        public void onCompleted() {
                            AppLogger.debug(TAG, "All done!");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors from the request Observable or from any step end up here, on
                            // the main thread.
                            AppLogger.debug(TAG, "onError:" + e.getMessage());
                            if (!isViewAttached()) {
                                return;
                            }
                            e.printStackTrace();
                            // A superseded request's error is dropped just like its data, so it
                            // cannot overwrite the state of the newer request.
                            if (!TextUtils.isEmpty(view.getRequestKey()) && !TextUtils.isEmpty(requestKey)) {
                                if (!requestKey.equals(view.getRequestKey())) { // 如果两次Request Key不相等，这里只对原请求Key相关的执行UI操作
                                    AppLogger.debug(TAG, "request key has changed ,skip");
                                    return;
                                }
                            }
                            try {
                                // An HTTP error whose body parses as ErrorResponse passes the
                                // server's message and code to the view. Every other error,
                                // including a parse failure, falls through to the generic report
                                // with a null message and code -1.
                                if (e instanceof HttpException) {
                                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                    if (responseBody != null) {
                                        // ResponseBody.string() consumes the body, so it is read
                                        // once and kept in responseResult for logging and parsing.
                                        final String responseResult = responseBody.string();
                                        AppLogger.error(TAG, "Request error:" + responseResult);
                                        if (!TextUtils.isEmpty(responseResult)) {
                                            ErrorResponse errorResponse = new Gson().fromJson(responseResult, ErrorResponse.class);
                                            if (errorResponse != null) {
                                                // Error code 2999 signs the user out before the
                                                // error is reported to the view.
                                                if (errorResponse.getError_code() == 2999) {
                                                    Application.instance().signOut(true);
                                                }
                                                // Errors are reported through executeOnLoadError
                                                // rather than showError, and executeOnLoadFinish
                                                // follows on both paths.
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
                            // Generic fallback: no message, code -1, not cache data.
                            view.executeOnLoadError(null, -1, page, false);
                            view.executeOnLoadFinish();
                        }

                        @Override
                        public void onNext(RESP resp) {
                            AppLogger.debug(TAG, "onNext resp=" + resp);
                            if (!isViewAttached()) {
                                return;
                            }
                            // Same request-key guard as in the cache-display step and onError.
                            if (!TextUtils.isEmpty(view.getRequestKey()) && !TextUtils.isEmpty(requestKey)) {
                                if (!requestKey.equals(view.getRequestKey())) { // 如果两次Request Key不相等，这里只对原请求Key相关的执行UI操作
                                    AppLogger.debug(TAG, "request key has changed ,skip");
                                    return;
                                }
                            }
                            // A null response also comes from a step that found the view detached,
                            // but the isViewAttached() check above returns first in that case.
                            if (resp == null) {
                                AppLogger.debug(TAG, "onNext: resp == null");
                                view.showError(null, -1);
                                view.executeOnLoadFinish();
                                return;
                            }
                            // A response that is not ok is shown with its own message and code,
                            // for example one marked -1001 by the conversion step.
                            if (!resp.isOk()) {
                                AppLogger.debug(TAG, "onNext: resp is not ok !");
                                // Error code 2999 signs the user out here too, before the error is
                                // shown.
                                if (resp.getCode() == 2999) {
                                    Application.instance().signOut(true);
                                }
                                view.showError(resp.getMessage(), resp.getCode());
                                view.executeOnLoadFinish();
                                return;
                            }
                            AppLogger.debug(TAG, "onNext: resp is ok !");
                            IPagerResult data = null;
                            // Custom UI data, when built, takes precedence over the raw pager
                            // data.
                            if (resp.getCustomPagerData() != null) {
                                data = resp.getCustomPagerData();
                            } else {
                                data = resp.getData();
                            }
                            // Only page 1 can show the empty state. For example, page 1 with
                            // isLoadEmpty() true shows getListEmpty(), while an empty page 3 is
                            // still passed to executeOnLoadData.
                            if (data == null && page == 1) {
                                view.showEmpty(view.getListEmpty());
                            } else if (data.isLoadEmpty() && page == 1) {
                                view.showEmpty(view.getListEmpty());
                            } else {
                                AppLogger.debug(TAG, "Display the network data.");
                                view.executeOnLoadData(page, data, false);
                                view.showContent();
                            }
                            // Every path that gets past the attachment and request-key checks ends
                            // with executeOnLoadFinish.
                            view.executeOnLoadFinish();
                        }
                    });
        }
    }
}
