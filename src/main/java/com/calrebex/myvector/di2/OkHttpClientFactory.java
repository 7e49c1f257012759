/*
 * Dagger factory for the OkHttpClient built by NetworkModule.provideOkHttpClient. It keeps the
 * module plus providers for a Context and for two interceptor lists. Each get() resolves all three
 * providers and hands the values to the module, so every call builds a new client and a new Cache
 * object; this factory reuses nothing.
 */
package com.calrebex.myvector.di2;

public final class OkHttpClientFactory implements dagger.internal.Factory<okhttp3.OkHttpClient> {

	private final NetworkModule module;
	private final javax.inject.Provider<android.content.Context> contextProvider;
	private final javax.inject.Provider<java.util.List<okhttp3.Interceptor>> interceptorsProvider;
	/**
	 * Same type as interceptorsProvider, so swapping the two at create() would compile and
	 * silently swap application and network interceptors.
	 */
	private final javax.inject.Provider<java.util.List<okhttp3.Interceptor>> networkInterceptorsProvider;

	private OkHttpClientFactory(NetworkModule paramNetworkModule, javax.inject.Provider<android.content.Context> paramProvider, javax.inject.Provider<java.util.List<okhttp3.Interceptor>> paramProvider2, javax.inject.Provider<java.util.List<okhttp3.Interceptor>> paramProvider3) {
		assert ((paramNetworkModule != null));
		this.module = paramNetworkModule;
		assert ((paramProvider != null));
		this.contextProvider = paramProvider;
		assert ((paramProvider2 != null));
		this.interceptorsProvider = paramProvider2;
		assert ((paramProvider3 != null));
		this.networkInterceptorsProvider = paramProvider3;
	}

	public static dagger.internal.Factory<okhttp3.OkHttpClient> create(NetworkModule paramNetworkModule, javax.inject.Provider<android.content.Context> paramProvider, javax.inject.Provider<java.util.List<okhttp3.Interceptor>> paramProvider2, javax.inject.Provider<java.util.List<okhttp3.Interceptor>> paramProvider3) {
		return new OkHttpClientFactory(paramNetworkModule, paramProvider, paramProvider2, paramProvider3);
	}

	@Override
	public final okhttp3.OkHttpClient get() {
		// The first list becomes application interceptors and the second becomes network
		// interceptors. A null client from the module triggers checkNotNull's
		// NullPointerException.
		return dagger.internal.Preconditions.checkNotNull(this.module.provideOkHttpClient(this.contextProvider.get(), this.interceptorsProvider.get(), this.networkInterceptorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}


}
