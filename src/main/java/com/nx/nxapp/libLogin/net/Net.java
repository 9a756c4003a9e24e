package com.nx.nxapp.libLogin.net;

import android.text.TextUtils;

import com.nx.nxapp.libLogin.util.ContextUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The login platform's Retrofit client; every request carries the cached token as Authorization.
 */
public class Net {
    public static final String BASE_URL = "https://portal.example/nxlogin/";
    private static ApiService appUrl;

    /**
     * Synchronized so that two first calls cannot build two clients; the service is then kept for
     * the life of the process.
     */
    public static synchronized ApiService getAppUrl() {
        if (appUrl == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read for each request rather than when the client is built,
                        // so a token cached or removed later applies to the next call. Before
                        // ContextUtils.init, no header is sent.
                        String token = ContextUtils.mCache == null ? null : ContextUtils.mCache.getAsString("token");
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("Authorization", token);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
            appUrl = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return appUrl;
    }
}
