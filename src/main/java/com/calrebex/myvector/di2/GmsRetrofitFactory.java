/*
 * Dagger factory for the Retrofit returned by NetworkModule.provideGmsRetrofit. The module and two
 * providers are fixed at create(). On each get() the client and Gson providers are resolved and
 * both values go to the module method, whose result must not be null.
 */
package com.calrebex.myvector.di2;

public final class GmsRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {

	private final NetworkModule module;
	private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;
	private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

	private GmsRetrofitFactory(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		// Assertions guard these arguments only when the JVM runs with assertions enabled.
		assert ((paramNetworkModule != null));
		this.module = paramNetworkModule;
		assert ((paramProvider != null));
		this.okHttpClientProvider = paramProvider;
		assert ((paramProvider2 != null));
		this.gsonProvider = paramProvider2;
	}

	public static dagger.internal.Factory<retrofit2.Retrofit> create(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider, javax.inject.Provider<com.google.gson.Gson> paramProvider2) {
		return new GmsRetrofitFactory(paramNetworkModule, paramProvider, paramProvider2);
	}

	@Override
	public final retrofit2.Retrofit get() {
		// A null return from the module makes checkNotNull throw a NullPointerException with the
		// given message. Any other result passes through unchanged.
		return dagger.internal.Preconditions.checkNotNull(this.module.provideGmsRetrofit(this.okHttpClientProvider.get(), this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}


}
