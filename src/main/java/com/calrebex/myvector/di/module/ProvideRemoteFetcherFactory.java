/*
 * Creates a RemoteFetcher from a GmsRepository: get() pulls the repository from domainProvider and
 * passes it to AppModule.provideRemoteFetcher, rejecting null. The factory itself is built only
 * through create.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.remote.RemoteFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideRemoteFetcherFactory implements Factory<RemoteFetcher> {
  private final AppModule appModule;

  private final Provider<GmsRepository> domainProvider;

  private ProvideRemoteFetcherFactory(AppModule appModule, Provider<GmsRepository> domainProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert domainProvider != null;
    this.domainProvider = domainProvider;
  }

  @Override
  public RemoteFetcher get() {
    // Each call repeats the provider lookup and the provide call; nothing is cached in this
    // factory.
    return Preconditions.checkNotNull(
        AppModule.provideRemoteFetcher(domainProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteFetcher> create(
      AppModule appModule, Provider<GmsRepository> domainProvider) {
    return new ProvideRemoteFetcherFactory(appModule, domainProvider);
  }
}
