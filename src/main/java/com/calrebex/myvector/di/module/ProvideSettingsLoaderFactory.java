/*
 * Builds a SettingsLoader on each get() by fetching a TrendsRepository from
 * trendsRepositoryProvider and giving it to AppModule.provideSettingsLoader. A null result fails
 * fast. The constructor is private, so instances come only from create.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.remote.SettingsLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSettingsLoaderFactory implements Factory<SettingsLoader> {
  private final AppModule appModule;

  private final Provider<TrendsRepository> trendsRepositoryProvider;

  private ProvideSettingsLoaderFactory(
      AppModule appModule, Provider<TrendsRepository> trendsRepositoryProvider) {
    assert appModule != null;
    this.appModule = appModule;
    // Both asserts run only with assertions enabled; without them a null provider is found only
    // when get() first calls it.
    assert trendsRepositoryProvider != null;
    this.trendsRepositoryProvider = trendsRepositoryProvider;
  }

  @Override
  public SettingsLoader get() {
    // The repository is requested afresh per call, so whether loaders share it depends on the
    // provider's scope.
    return Preconditions.checkNotNull(
        AppModule.provideSettingsLoader(trendsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsLoader> create(
      AppModule appModule, Provider<TrendsRepository> trendsRepositoryProvider) {
    return new ProvideSettingsLoaderFactory(appModule, trendsRepositoryProvider);
  }
}
