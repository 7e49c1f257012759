/*
 * Builds a ResponseFetcher for each get() by taking a DocumentRepository from
 * documentRepositoryProvider and handing it to AppModule.provideResponseFetcher. A null result
 * fails fast. Instances come only from create.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.remote.ResponseFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResponseFetcherFactory implements Factory<ResponseFetcher> {
  private final AppModule appModule;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private ProvideResponseFetcherFactory(
      AppModule appModule, Provider<DocumentRepository> documentRepositoryProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public ResponseFetcher get() {
    // The repository is fetched from its provider on every call, so any sharing between fetchers
    // follows that provider's scope.
    return Preconditions.checkNotNull(
        AppModule.provideResponseFetcher(documentRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResponseFetcher> create(
      AppModule appModule, Provider<DocumentRepository> documentRepositoryProvider) {
    return new ProvideResponseFetcherFactory(appModule, documentRepositoryProvider);
  }
}
