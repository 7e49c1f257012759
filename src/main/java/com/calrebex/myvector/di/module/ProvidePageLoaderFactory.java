/*
 * Works as a Dagger factory whose get fetches a DocumentRepository from cacheProvider on each call
 * and passes it to the static module method named in the class comment. The constructor is
 * private, so create is the only way to build one.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.forwarding.PageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the PageLoader that AppModule.providePageLoader builds from a DocumentRepository.
 */
public final class ProvidePageLoaderFactory implements Factory<PageLoader> {

  private final AppModule module;
  private final Provider<DocumentRepository> cacheProvider;

  private ProvidePageLoaderFactory(AppModule module, Provider<DocumentRepository> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public PageLoader get() {
    // A null PageLoader from the module method becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(AppModule.providePageLoader(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageLoader> create(
          AppModule module, Provider<DocumentRepository> cacheProvider) {
    return new ProvidePageLoaderFactory(module, cacheProvider);
  }
}
