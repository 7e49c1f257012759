/*
 * Supplies a ReportHandler by taking a GmsRepository from domainProvider on each get() and passing
 * it to the static AppModule.provideReportHandler. Nothing is cached here, so every call builds
 * and returns a new result from the provide method.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.ReportHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReportHandlerFactory implements Factory<ReportHandler> {
  private final AppModule appModule;

  private final Provider<GmsRepository> domainProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider goes unnoticed until
   * get() calls it.
   */
  private ProvideReportHandlerFactory(AppModule appModule, Provider<GmsRepository> domainProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  @Override
  public ReportHandler get() {
    // A null from provideReportHandler becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        AppModule.provideReportHandler(domainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReportHandler> create(
      AppModule appModule, Provider<GmsRepository> domainProvider) {
    return new ProvideReportHandlerFactory(appModule, domainProvider);
  }
}
