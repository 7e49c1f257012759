/*
 * Builds a TrendsRepository on each get() from two inputs, a Retrofit from retrofitProvider and a
 * SessionCookieManager from apiProvider, passed in that order to
 * AppModule.provideTrendsRepository. A null result is rejected. Instances come only from create.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.storage.SessionCookieManager;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProvideTrendsRepositoryFactory implements Factory<TrendsRepository> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Holds the SessionCookieManager provider; it is passed as the second argument to
   * provideTrendsRepository.
   */
  private final Provider<SessionCookieManager> apiProvider;

  private ProvideTrendsRepositoryFactory(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SessionCookieManager> apiProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TrendsRepository get() {
    // The Retrofit provider is called before the cookie manager provider, as Java evaluates
    // arguments left to right; both are asked again on every call.
    return Preconditions.checkNotNull(
        AppModule.provideTrendsRepository(retrofitProvider.get(), apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrendsRepository> create(
      AppModule module,
      Provider<Retrofit> retrofitProvider,
      Provider<SessionCookieManager> apiProvider) {
    return new ProvideTrendsRepositoryFactory(module, retrofitProvider, apiProvider);
  }
}
