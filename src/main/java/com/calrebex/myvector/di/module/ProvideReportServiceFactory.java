/*
 * Yields a ReportService made by AppModule.provideReportService from a GmsRepository that
 * dataSourceProvider supplies. Each get() does this anew, and the private constructor means create
 * is the only way to obtain a factory.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.ReportService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReportServiceFactory implements Factory<ReportService> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  private ProvideReportServiceFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ReportService get() {
    // A null ReportService is turned into a NullPointerException with this message before it can
    // reach a caller.
    return Preconditions.checkNotNull(AppModule.provideReportService(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportService> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideReportServiceFactory(module, dataSourceProvider);
  }
}
