/*
 * Supplies a new mutable list that holds only the logging interceptor taken from the injected
 * provider. Each get() asks the provider again and builds a fresh ArrayList. Whether lists share
 * one interceptor therefore depends on the provider. With ProvideHttpLoggingInterceptorFactory as
 * the provider, every list gets its own interceptor.
 */
package com.calrebex.myvector.di3;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideInterceptorListFactory implements Factory<List<Interceptor>> {

    private final NetworkModule module;
    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private ProvideInterceptorListFactory(NetworkModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        assert module != null;
        this.module = module;
        assert loggingInterceptorProvider != null;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
    }

    @Override
    public final List<Interceptor> get() {
        // The provider is resolved before the list is created, so a provider that throws leaves no
        // partly filled list behind.
        HttpLoggingInterceptor loggingInterceptor = loggingInterceptorProvider.get();
        List<Interceptor> interceptorList = new ArrayList<>();
        interceptorList.add(loggingInterceptor);

        // The list was just created, so this check cannot fail here; it only keeps the non-null
        // contract of Factory.
        return Preconditions.checkNotNull(interceptorList, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Interceptor>> create(NetworkModule module,
                                                     Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
        return new ProvideInterceptorListFactory(module, loggingInterceptorProvider);
    }
}
