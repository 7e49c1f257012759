/*
 * Produces a Submitter from a TrendsRepository: get() takes the repository from
 * trendsRepositoryProvider and passes it to AppModule.provideSubmitter, refusing null. Factories
 * are built through create only.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.gateway.Submitter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSubmitterFactory implements Factory<Submitter> {
  private final AppModule appModule;

  private final Provider<TrendsRepository> trendsRepositoryProvider;

  private ProvideSubmitterFactory(
      AppModule appModule, Provider<TrendsRepository> trendsRepositoryProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert trendsRepositoryProvider != null;
    this.trendsRepositoryProvider = trendsRepositoryProvider;
  }

  @Override
  public Submitter get() {
    // Each call repeats the provider lookup; a null Submitter is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        AppModule.provideSubmitter(trendsRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Submitter> create(
      AppModule appModule, Provider<TrendsRepository> trendsRepositoryProvider) {
    return new ProvideSubmitterFactory(appModule, trendsRepositoryProvider);
  }
}
