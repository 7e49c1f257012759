/*
 * Supplies an ImageHandler to Dagger. get requests a GmsRepository from its provider, passes it to
 * AppModule.provideImageHandler and returns what comes back.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.ImageHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideImageHandlerFactory implements Factory<ImageHandler> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  private ProvideImageHandlerFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ImageHandler get() {
    // A null return is not passed on: checkNotNull throws a NullPointerException with the message
    // below instead.
    return Preconditions.checkNotNull(AppModule.provideImageHandler(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageHandler> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideImageHandlerFactory(module, dataSourceProvider);
  }
}
