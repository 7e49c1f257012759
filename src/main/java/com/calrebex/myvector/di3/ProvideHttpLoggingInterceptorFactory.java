/*
 * Builds a new HttpLoggingInterceptor on each get() call and routes its output to Timber at debug
 * level, logging request and response lines with their headers. The constructor is private, so
 * instances come only from create(). The non-null check on the module is an assert, which runs
 * only when assertions are enabled.
 */
package com.calrebex.myvector.di3;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import timber.log.Timber;

public final class ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {

    private final NetworkModule module;

    private ProvideHttpLoggingInterceptorFactory(NetworkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public final HttpLoggingInterceptor get() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.d(message);
            }
        });
        // HEADERS logs the request and response lines plus their headers, but not the bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        return Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
        return new ProvideHttpLoggingInterceptorFactory(module);
    }
}
