/*
 * Supplies a ResultHandler by passing a DocumentRepository, fetched from
 * documentRepositoryProvider, to AppModule.provideResultHandler on every get(). A null result is
 * rejected. The private constructor routes all creation through create.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.forwarding.ResultHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideResultHandlerFactory implements Factory<ResultHandler> {
  private final AppModule appModule;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private ProvideResultHandlerFactory(
      AppModule appModule, Provider<DocumentRepository> documentRepositoryProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public ResultHandler get() {
    // Throws NullPointerException with the message below if provideResultHandler gives null;
    // otherwise the handler is returned as is.
    return Preconditions.checkNotNull(
        AppModule.provideResultHandler(documentRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResultHandler> create(
      AppModule appModule, Provider<DocumentRepository> documentRepositoryProvider) {
    return new ProvideResultHandlerFactory(appModule, documentRepositoryProvider);
  }
}
