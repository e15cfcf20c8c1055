package com.m1248.android.vendor.api;

import com.midatia.common.http.RetrofitServiceFactory;

/**
 * Builds API clients. Every API host can be pointed at one other server with the system property
 * vendor.api.base (e.g. http://127.0.0.1:8080/).
 */
public class HttpUtils {

    public static final String PROPERTY_API_BASE = "vendor.api.base";

    /**
     * Host of the vendor API (ApiServiceClient).
     */
    public static final String API_HOST = "https://api.vendor.example/";

    /**
     * Host of the shop API (bank list).
     */
    public static final String SHOP_API_HOST = "https://api.shop.example/";

    /**
     * The value of vendor.api.base when it is set, else the given host.
     */
    public static String baseUrl(String appHost) {
        String base = System.getProperty(PROPERTY_API_BASE);
        // An unset or blank property keeps the given host.
        if (base == null || base.trim().isEmpty()) {
            return appHost;
        }
        base = base.trim();
        return base.endsWith("/") ? base : base + "/";
    }

    public static <T> T createApi(String baseUrl, Class<T> service) {
        // The property is read on each call, so it applies to clients made after it is set.
        return RetrofitServiceFactory.createService(baseUrl(baseUrl), service, null);
    }
}
