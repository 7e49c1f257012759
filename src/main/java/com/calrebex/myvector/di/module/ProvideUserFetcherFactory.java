/*
 * Creates a UserFetcher on each get(): a TrendsRepository is taken from trendsRepositoryProvider
 * and passed to AppModule.provideUserFetcher, and a null result is refused. The private
 * constructor routes all creation through create.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.remote.UserFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideUserFetcherFactory implements Factory<UserFetcher> {
  private final AppModule appModule;

  private final Provider<TrendsRepository> trendsRepositoryProvider;

  private ProvideUserFetcherFactory(
      AppModule appModule, Provider<TrendsRepository> trendsRepositoryProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert trendsRepositoryProvider != null;
    this.trendsRepositoryProvider = trendsRepositoryProvider;
  }

  @Override
  public UserFetcher get() {
    // The repository lookup repeats per call, so whether fetchers share one depends on how that
    // provider is scoped.
    return Preconditions.checkNotNull(
        AppModule.provideUserFetcher(trendsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserFetcher> create(
      AppModule appModule, Provider<TrendsRepository> trendsRepositoryProvider) {
    return new ProvideUserFetcherFactory(appModule, trendsRepositoryProvider);
  }
}
