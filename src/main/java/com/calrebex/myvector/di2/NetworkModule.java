/*
 * Builds the HTTP stack: one OkHttpClient with a disk cache, caller-supplied interceptors and
 * fixed timeouts, and several Retrofit instances that each bind a client to its own base URL and
 * converter. The generated factories in this package call these methods. OkHttpClientFactory
 * produces the client, and the Retrofit factories pass that client, plus a Gson where JSON
 * conversion is used, into the matching method.
 */
package com.calrebex.myvector.di2;

import android.content.Context;

import com.google.gson.Gson;
import com.calrebex.myvector.App;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkModule {

	private final App app;

	public NetworkModule(App app) {
		this.app = app;
	}

    public final OkHttpClient provideOkHttpClient(Context context, List<Interceptor> interceptors, List<Interceptor> networkInterceptors) {
        OkHttpClient.Builder builder;
        try {
            // The cache lives in an "http" subdirectory of the context's cache directory and holds
            // at most 1000 * 1000 = 1,000,000 bytes.
            File file = new File(context.getCacheDir(), "http");
            int size = 1000 * 1000;
            Cache cache = new Cache(file, size);

            builder = new OkHttpClient.Builder();

            // Application interceptors are added in list order and run before the network
            // interceptors added below. Empty lists add none.
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }

            for (Interceptor interceptor : networkInterceptors) {
                builder.addNetworkInterceptor(interceptor);
            }

            builder.cache(cache);
            // Read, write and connect timeouts are all 30 seconds. A stalled request fails with a
            // timeout instead of waiting indefinitely.
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.connectTimeout(30, TimeUnit.SECONDS);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return builder.build();
    }

    /**
     * Each base URL in this class ends with a slash, which Retrofit requires so that relative
     * endpoint paths resolve beneath it.
     */
    static Retrofit provideDirectLineRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://directline.botframework.com/v3/directline/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    static Retrofit provideIntranetRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://intranet.company.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * The converter is set before the client here. The order makes no difference, because both are
     * builder settings applied only at build().
     */
    static Retrofit provideGmsRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://gms.company.example/ngms-web/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();

    }

    static Retrofit provideTrendsRetrofit(OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl("https://trends.partner.example/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Uses the same base URL as provideIntranetRetrofit but the scalars converter, so bodies map
     * to plain strings and primitives instead of Gson-parsed objects.
     */
    static Retrofit provideIntranetScalarsRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl("https://intranet.company.example/")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }

}
