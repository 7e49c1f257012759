/*
 * Supplies a ContentLoader to Dagger by passing the DocumentRepository from its provider to the
 * static AppModule.provideContentLoader. Each get call repeats both steps, so whether callers
 * share one repository or one loader depends on the provider and the module method, not on this
 * factory.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.remote.ContentLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideContentLoaderFactory implements Factory<ContentLoader> {
  private final AppModule appModule;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private ProvideContentLoaderFactory(
      AppModule appModule, Provider<DocumentRepository> documentRepositoryProvider) {
    assert appModule != null;
    this.appModule = appModule;
    assert documentRepositoryProvider != null;
    this.documentRepositoryProvider = documentRepositoryProvider;
  }

  @Override
  public ContentLoader get() {
    // Fails with a NullPointerException and the message below if the module method returns null.
    return Preconditions.checkNotNull(
        AppModule.provideContentLoader(documentRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentLoader> create(
      AppModule appModule, Provider<DocumentRepository> documentRepositoryProvider) {
    return new ProvideContentLoaderFactory(appModule, documentRepositoryProvider);
  }
}
