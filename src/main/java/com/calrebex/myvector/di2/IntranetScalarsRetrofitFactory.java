/*
 * Dagger factory for NetworkModule.provideIntranetScalarsRetrofit. Unlike the Gson-based
 * factories, it needs only the module and an OkHttpClient provider. Each get() resolves the client
 * and hands it to the module method.
 */
package com.calrebex.myvector.di2;

public final class IntranetScalarsRetrofitFactory implements dagger.internal.Factory<retrofit2.Retrofit> {

	private final NetworkModule module;
	private final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClientProvider;

	private IntranetScalarsRetrofitFactory(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider) {
		assert ((paramNetworkModule != null));
		this.module = paramNetworkModule;
		assert ((paramProvider != null));
		this.okHttpClientProvider = paramProvider;
	}

	public static dagger.internal.Factory<retrofit2.Retrofit> create(NetworkModule paramNetworkModule, javax.inject.Provider<okhttp3.OkHttpClient> paramProvider) {
		return new IntranetScalarsRetrofitFactory(paramNetworkModule, paramProvider);
	}

	@Override
	public final retrofit2.Retrofit get() {
		// checkNotNull turns a null module result into a NullPointerException with this message.
		return dagger.internal.Preconditions.checkNotNull(this.module.provideIntranetScalarsRetrofit(this.okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}


}
