/*
 * Gives Dagger a ConnectionLoader that AppModule.provideConnectionLoader makes from a
 * GmsRepository, and fetches that repository from its provider again on each get call. The
 * constructor is private, so instances come only from create.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.remote.ConnectionLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConnectionLoaderFactory implements Factory<ConnectionLoader> {
  private final AppModule appModule;

  private final Provider<GmsRepository> domainProvider;

  private ProvideConnectionLoaderFactory(AppModule appModule, Provider<GmsRepository> domainProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  @Override
  public ConnectionLoader get() {
    // A null from the module method is turned into a NullPointerException with the message below,
    // so callers never receive null.
    return Preconditions.checkNotNull(
        AppModule.provideConnectionLoader(domainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectionLoader> create(
      AppModule appModule, Provider<GmsRepository> domainProvider) {
    return new ProvideConnectionLoaderFactory(appModule, domainProvider);
  }
}
