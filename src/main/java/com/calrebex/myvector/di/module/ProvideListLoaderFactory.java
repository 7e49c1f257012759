/*
 * Creates a ListLoader for Dagger from the DocumentRepository that dependencyProvider yields,
 * through AppModule.provideListLoader. Both steps repeat on every get call.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.forwarding.ListLoader;
import com.calrebex.myvector.domain.remote2.DocumentRepository;
import javax.inject.Provider;

public final class ProvideListLoaderFactory implements Factory<ListLoader> {
  private final AppModule module;

  private final Provider<DocumentRepository> dependencyProvider;

  private ProvideListLoaderFactory(
      AppModule module, Provider<DocumentRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ListLoader get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below, so injection fails at this point.
    return Preconditions.checkNotNull(
        AppModule.provideListLoader(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for building the factory, since the constructor is private.
   */
  public static Factory<ListLoader> create(
      AppModule module, Provider<DocumentRepository> dependencyProvider) {
    return new ProvideListLoaderFactory(module, dependencyProvider);
  }
}
