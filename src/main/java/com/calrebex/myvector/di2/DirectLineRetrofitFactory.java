/*
 * Dagger factory for the Retrofit returned by NetworkModule.provideDirectLineRetrofit. create()
 * captures the module and the client and Gson providers. Each get() pulls a fresh value from both
 * providers, passes them to the module method and rejects a null result, so this factory itself
 * caches nothing.
 */
package com.calrebex.myvector.di2;

public final class DirectLineRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {

	private final NetworkModule module;
	private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
	private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

	private DirectLineRetrofitFactory(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		// Each of these null checks runs only when assertions are enabled.
		assert ((paramNetworkModule != null));
		this.module = paramNetworkModule;
		assert ((paramProvider != null));
		this.okHttpClientProvider = paramProvider;
		assert ((paramProvider2 != null));
		this.gsonProvider = paramProvider2;
	}

	public static dagger.internal.Factory<retrofit2.Retrofit> create(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		return new DirectLineRetrofitFactory(paramNetworkModule, paramProvider, paramProvider2);
	}

	@Override
	public final retrofit2.Retrofit get() {
		// checkNotNull returns the Retrofit unchanged, or throws a NullPointerException with this
		// message if the module method returned null.
		return dagger.internal.Preconditions.checkNotNull(this.module.provideDirectLineRetrofit(this.okHttpClientProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
