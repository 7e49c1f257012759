/*
 * Supplies a PayloadService to Dagger by calling AppModule.providePayloadService with the
 * GmsRepository from dataSourceProvider, fetched again on each get.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.PayloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePayloadServiceFactory implements Factory<PayloadService> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  /**
   * The asserts run only with -ea. Otherwise a null dataSourceProvider is stored and fails with a
   * NullPointerException when get calls it.
   */
  private ProvidePayloadServiceFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PayloadService get() {
    // A null service from the module method is turned into a NullPointerException with the message
    // below instead of being returned.
    return Preconditions.checkNotNull(AppModule.providePayloadService(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PayloadService> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvidePayloadServiceFactory(module, dataSourceProvider);
  }
}
