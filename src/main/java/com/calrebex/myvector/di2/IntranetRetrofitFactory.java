/*
 * Dagger factory for the Retrofit returned by NetworkModule.provideIntranetRetrofit. It holds the
 * module plus the OkHttpClient and Gson providers. Every get() resolves both providers anew, calls
 * the module method with them and refuses a null result.
 */
package com.calrebex.myvector.di2;

public final class IntranetRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {

	private final NetworkModule module;
	private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
	private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

	private IntranetRetrofitFactory(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		// These asserts check for null only when assertions are enabled at run time.
		assert ((paramNetworkModule != null));
		this.module = paramNetworkModule;
		assert ((paramProvider != null));
		this.okHttpClientProvider = paramProvider;
		assert ((paramProvider2 != null));
		this.gsonProvider = paramProvider2;
	}

	public static dagger.internal.Factory<retrofit2.Retrofit> create(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		return new IntranetRetrofitFactory(paramNetworkModule, paramProvider, paramProvider2);
	}

	@Override
	public final retrofit2.Retrofit get() {
		// If the module returns null, checkNotNull throws a NullPointerException carrying this
		// message; otherwise the built Retrofit is returned unchanged.
		return dagger.internal.Preconditions.checkNotNull(this.module.provideIntranetRetrofit(this.okHttpClientProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
