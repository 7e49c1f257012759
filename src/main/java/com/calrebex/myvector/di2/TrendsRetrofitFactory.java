package com.calrebex.myvector.di2;

/**
 * Each get() builds a new trends Retrofit from the current providers. Nothing is kept between
 * calls.
 */
public final class TrendsRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {

	private final NetworkModule module;
	private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
	private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

	private TrendsRetrofitFactory(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		// Only checked with assertions enabled. A null otherwise fails inside get().
		assert ((paramNetworkModule != null));
		this.module = paramNetworkModule;
		assert ((paramProvider != null));
		this.okHttpClientProvider = paramProvider;
		assert ((paramProvider2 != null));
		this.gsonProvider = paramProvider2;
	}

	public static dagger.internal.Factory<retrofit2.Retrofit> create(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		return new TrendsRetrofitFactory(paramNetworkModule, paramProvider, paramProvider2);
	}

	@Override
	public final retrofit2.Retrofit get() {
		// Static call, so module just qualifies it. A null result throws NullPointerException with
		// this message.
		return dagger.internal.Preconditions.checkNotNull(this.module.provideTrendsRetrofit(this.okHttpClientProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

}
