/*
 * Supplies a FilterService to Dagger by passing the repository from the GmsRepository provider
 * into AppModule.provideFilterService each time get is called.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.FilterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFilterServiceFactory implements Factory<FilterService> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  /**
   * The constructor is private so that instances come only from create.
   */
  private ProvideFilterServiceFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FilterService get() {
    // Preconditions.checkNotNull returns its argument unchanged when it is non-null. Otherwise it
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(AppModule.provideFilterService(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterService> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideFilterServiceFactory(module, dataSourceProvider);
  }
}
