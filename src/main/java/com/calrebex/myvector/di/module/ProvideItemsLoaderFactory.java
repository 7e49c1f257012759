/*
 * Supplies an ItemsLoader to Dagger. get pulls a DocumentRepository from dependencyProvider, hands
 * it to AppModule.provideItemsLoader and returns the result once it is known to be non-null.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.forwarding.ItemsLoader;
import com.calrebex.myvector.domain.remote2.DocumentRepository;
import javax.inject.Provider;

public final class ProvideItemsLoaderFactory implements Factory<ItemsLoader> {
  private final AppModule module;

  private final Provider<DocumentRepository> dependencyProvider;

  /**
   * Assertions are off unless the JVM runs with -ea, so a null dependencyProvider passes here and
   * fails only when get calls it.
   */
  private ProvideItemsLoaderFactory(
      AppModule module, Provider<DocumentRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ItemsLoader get() {
    // A null loader from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        AppModule.provideItemsLoader(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ItemsLoader> create(
      AppModule module, Provider<DocumentRepository> dependencyProvider) {
    return new ProvideItemsLoaderFactory(module, dependencyProvider);
  }
}
