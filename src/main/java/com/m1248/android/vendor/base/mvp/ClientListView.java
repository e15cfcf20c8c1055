package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.ApiService;
import com.m1248.android.vendor.api.IPagerResult;
import com.m1248.android.vendor.api.response.GetBaseListResultClientResponse;

import rx.Observable;

/**
 * Callbacks and settings that ClientListPresenterImpl needs from a list screen: keys, paging,
 * request creation, cache settings and how data is displayed.
 */
public interface ClientListView<RESULT extends IPagerResult, RESP extends GetBaseListResultClientResponse<RESULT>>
        extends ApiServiceProvider {

    /**
     * Returns the Request Key, it can be empty.
     *
     * @return Request Key
     */
    String getRequestKey();

    /**
     * Cache Data Key。
     */
    String getCacheKey();

    /**
     * when on show empty data.
     *
     * @returns empty text
     */
    String getListEmpty();

    /**
     * get default page size
     */
    int getPageSize();

    /**
     * 请求接口网络数据，创建Observable
     */
    Observable<RESP> getRequestObservable(ApiService apiService, int page, int pageSize);

    /**
     * 显示完成数据时，还需要做其它操作的地方
     *
     * @param data -> Pager 数据
     */
    void executeOnLoadData(int page, IPagerResult data, boolean isCacheData);

    /**
     * 显示错误消息时，要做的操作,如：下拉刷新控件要隐藏等
     */
    void executeOnLoadError(String errorString, int errorCode, int nextPage, boolean isCacheData);

    /**
     * 读取自定义缓存数据对象
     */
    RESP parseCacheData(String cacheString);

    /**
     * 获取网络请求的自定义UI数据, 即从网络请求的数据类型转换到UI显示的数据类型
     *
     * @return 如果返回为空，表示无自定义数据
     */
    IPagerResult getGenerateUIData(RESP customResp);

    ////////////////////////////////////////////////////////////////////////////////////////
    // 以下属性大多为访问缓存的数据

    /**
     * 是否需要缓存数据
     */
    boolean isNeedCacheData();

    /***
     * Get Cache Expire Value.
     */
    long getCacheExpire();

    /**
     * 获取缓存的保存类型
     */
    int getCacheType();

    ////////////////////////////////////////////////////////////////////////////////////////
}
