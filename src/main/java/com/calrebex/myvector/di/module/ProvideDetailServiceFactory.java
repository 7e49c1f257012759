/*
 * Supplies a DetailService to Dagger. get asks the GmsRepository provider for a repository, passes
 * it to AppModule.provideDetailService and returns the result once it is known to be non-null.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.DetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDetailServiceFactory implements Factory<DetailService> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  private ProvideDetailServiceFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DetailService get() {
    return Preconditions.checkNotNull(AppModule.provideDetailService(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for building the factory, since the constructor is private. Each call
   * yields a new factory that wraps the given providers.
   */
  public static Factory<DetailService> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideDetailServiceFactory(module, dataSourceProvider);
  }
}
