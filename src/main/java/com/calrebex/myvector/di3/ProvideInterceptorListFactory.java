package com.calrebex.myvector.di3;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds a one-element list that holds only the logging interceptor.
 */
public final class ProvideInterceptorListFactory implements a.a.a_2<List<Interceptor>> {

    private final NetworkModule module;
    private final javax.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider;

    private ProvideInterceptorListFactory(NetworkModule module, javax.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert loggingInterceptorProvider != null;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public final List<Interceptor> a() {
        HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.a();
        // A new mutable ArrayList is made per call, so a caller may add to it without affecting
        // lists from other calls.
        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(loggingInterceptor);

        return (List<Interceptor>) a.a.c_2.a(interceptorList, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static a.a.a_2<List<Interceptor>> create(NetworkModule module,
                                                     javax.a.a_2<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new ProvideInterceptorListFactory(module, loggingInterceptorProvider);
    }
}
