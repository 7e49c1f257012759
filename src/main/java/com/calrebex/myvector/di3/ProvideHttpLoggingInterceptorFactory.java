package com.calrebex.myvector.di3;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds a new logging interceptor on every a() call.
 */
public final class ProvideHttpLoggingInterceptorFactory implements a.a.a_2<HttpLoggingInterceptor> {

    private final NetworkModule module;

    private ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final HttpLoggingInterceptor a() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                d.a.a_2.a(message);
            }
        });
        // HEADERS logs request and response lines with their headers, but no bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        return (HttpLoggingInterceptor) a.a.c_2.a(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<HttpLoggingInterceptor> create(NetworkModule module) {
        return new ProvideHttpLoggingInterceptorFactory(module);
    }
}
