/*
 * Supplies an ItemService to Dagger by handing the GmsRepository from dataSourceProvider to
 * AppModule.provideItemService on every get call.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.ItemService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideItemServiceFactory implements Factory<ItemService> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  private ProvideItemServiceFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ItemService get() {
    // The repository is obtained before the module method runs. A null service from that method
    // becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(AppModule.provideItemService(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the only way to build the factory, as the constructor is private.
   */
  public static Factory<ItemService> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideItemServiceFactory(module, dataSourceProvider);
  }
}
