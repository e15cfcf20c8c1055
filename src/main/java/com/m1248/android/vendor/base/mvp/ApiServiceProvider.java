package com.m1248.android.vendor.base.mvp;

import com.m1248.android.vendor.api.ApiService;
import com.midatia.common.base.mvp.BaseView;

public interface ApiServiceProvider extends BaseView {
    /**
     * The cacheType argument picks the caching mode of the returned service; the no-argument form
     * leaves that choice to the implementer.
     */
    public ApiService createApiService(int cacheType);
    public ApiService createApiService();

    /**
     * Creates the Retrofit service of the given interface, e.g. ApiServiceClient.
     */
    public <API> API createApiService(Class<API> clazz);
}
