/*
 * Creates Retrofit service proxies, keeping one Retrofit per base URL string, each wired with Gson
 * conversion, RxJava call adaptation and the shared client, and offers helpers that wrap values or
 * files as request bodies. createService reads the cache under the class lock and builds and
 * stores a Retrofit only when none is stored for that URL. It then asks that Retrofit for the
 * service interface.
 */
package com.midatia.common.http;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitServiceFactory
{
    private static HashMap<String, Retrofit> retrofitCache = new HashMap<>();

    public static <T> T createService(String baseUrl, Class<T> serviceClazz, HttpClientProvider.HeaderProvider headerProvider)
    {
        Retrofit retrofit;
        synchronized (RetrofitServiceFactory.class)
        {
            retrofit = retrofitCache.get(baseUrl);
        }
        // Besides a miss, a cached instance whose normalized base URL differs from the given
        // string also re-enters the lock, where only a missing entry is rebuilt and an existing
        // one is kept.
        if (retrofit == null || !retrofit.baseUrl().url().toString().equals(baseUrl))
        {
            synchronized (RetrofitServiceFactory.class)
            {
                retrofit = retrofitCache.get(baseUrl);
                if (retrofit == null)
                {
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(HttpClientProvider.createClient(headerProvider))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();

                    retrofitCache.put(baseUrl, retrofit);
                }
            }
        }

        return retrofit.create(serviceClazz);
    }

    public static RequestBody toTextBody(Object v)
    {
        // Concatenating with an empty string turns null into the text null and other values into
        // their toString form.
        return RequestBody.create(MediaType.parse("text/plain;"), "" + v);
    }

    public static RequestBody toImageBody(File file)
    {
        return RequestBody.create(MediaType.parse("image/*;"), file);
    }

    public static RequestBody toGbkTextBody(Object v)
    {
        return RequestBody.create(MediaType.parse("text/plain;charset=gbk"), "" + v);
    }

    public static RequestBody toCharsetTextBody(String charset, Object v)
    {
        return RequestBody.create(MediaType.parse("text/plain; charset=" + charset), "" + v);
    }

}
