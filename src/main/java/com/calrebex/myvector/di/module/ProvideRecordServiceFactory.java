/*
 * Yields a RecordService made by AppModule.provideRecordService from a GmsRepository taken from
 * dataSourceProvider. Every get() repeats both steps, and the private constructor leaves create as
 * the only entry point.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.RecordService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRecordServiceFactory implements Factory<RecordService> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  private ProvideRecordServiceFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RecordService get() {
    // A null from provideRecordService becomes a NullPointerException carrying this message
    // instead of reaching the caller.
    return Preconditions.checkNotNull(AppModule.provideRecordService(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordService> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideRecordServiceFactory(module, dataSourceProvider);
  }
}
