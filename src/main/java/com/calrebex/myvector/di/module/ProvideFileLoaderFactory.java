/*
 * Produces a FileLoader for Dagger on every get call by feeding the DocumentRepository from its
 * provider into AppModule.provideFileLoader.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.forwarding.FileLoader;
import com.calrebex.myvector.domain.remote2.DocumentRepository;
import javax.inject.Provider;

public final class ProvideFileLoaderFactory implements Factory<FileLoader> {
  private final AppModule module;

  private final Provider<DocumentRepository> dependencyProvider;

  private ProvideFileLoaderFactory(
      AppModule module, Provider<DocumentRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public FileLoader get() {
    // The repository is fetched before the module method runs, so a failure in that provider stops
    // get before any loader is built. A null loader becomes a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.provideFileLoader(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileLoader> create(
      AppModule module, Provider<DocumentRepository> dependencyProvider) {
    return new ProvideFileLoaderFactory(module, dependencyProvider);
  }
}
