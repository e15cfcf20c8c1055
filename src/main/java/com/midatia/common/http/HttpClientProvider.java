/*
 * Builds and hands out one shared OkHttp client that logs traffic and stamps each outgoing request
 * with app version, version code, client type and caller-supplied headers. createClient builds it
 * lazily under a class lock and returns that same instance on later calls, and
 * RetrofitServiceFactory plugs it into each Retrofit it builds. The logging level is fixed at
 * build time, while the stamped header values are read anew for every request.
 */
package com.midatia.common.http;

import com.midatia.common.kit.util.AppLogger;
import com.midatia.common.kit.util.InputUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientProvider
{
    /**
     * Read inside the interceptor on each request, so a change made after the client exists still
     * shows up in the client-type header.
     */
    public static int CLIENT_TYPE = 11;

    /**
     * 15 000 ms, used for both the connect and read timeouts.
     */
    private static final long TIMEOUT_MS = 15 * 1000;
    private static OkHttpClient client;

    /**
     * Called once per request, and a null or empty map adds no headers.
     */
    public interface HeaderProvider
    {
        Map<String, String> getHeaders();
    }

    // The client is built once; the header provider of the first call is the one used afterwards.
    public static OkHttpClient createClient(final HeaderProvider headerProvider)
    {
        if (client == null)
        {
            synchronized (HttpClientProvider.class)
            {
                // Checked again under the lock so a thread that waited behind the builder reuses
                // its client instead of building another.
                if (client == null)
                {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    // Bodies are logged only if AppLogger.isDebug is true when the client is
                    // built, and toggling it later leaves this client unchanged.
                    loggingInterceptor.setLevel(AppLogger.isDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

                    client = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                            .addInterceptor(loggingInterceptor)
                            .addInterceptor(new Interceptor()
                            {
                                @Override
                                public Response intercept(Chain chain) throws IOException
                                {
                                    Request.Builder requestBuilder = chain.request().newBuilder();

                                    // add common header
                                    requestBuilder
                                            .addHeader("app_version", InputUtils.getVersionName())
                                            .addHeader("app_version_code", "" + InputUtils.getAppVersionCode())
                                            .addHeader("client-type", "" + CLIENT_TYPE);

                                    // add business header
                                    Map<String, String> headers = (headerProvider != null) ? headerProvider.getHeaders() : null;
                                    // addHeader appends, so a key matching a common header or one
                                    // already on the request yields two values rather than
                                    // replacing it.
                                    if (headers != null && headers.size() > 0)
                                    {
                                        for (String key : headers.keySet())
                                        {
                                            requestBuilder.addHeader(key, headers.get(key));
                                        }
                                    }

                                    Request request = requestBuilder.build();
                                    AppLogger.debug("TAG", "request\n" + String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers()));

                                    return chain.proceed(request);
                                }
                            })
                            .build();
                }
            }
        }

        return client;
    }
}
