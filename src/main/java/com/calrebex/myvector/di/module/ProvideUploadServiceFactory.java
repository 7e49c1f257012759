/*
 * Returns an UploadService built by AppModule.provideUploadService from a GmsRepository taken from
 * dependencyProvider. Every get() does this anew, and create is the only way to build the factory.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import javax.inject.Provider;

public final class ProvideUploadServiceFactory implements Factory<UploadService> {
  private final AppModule module;

  private final Provider<GmsRepository> dependencyProvider;

  private ProvideUploadServiceFactory(
      AppModule module, Provider<GmsRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public UploadService get() {
    // A null UploadService becomes a NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(
        AppModule.provideUploadService(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UploadService> create(
      AppModule module, Provider<GmsRepository> dependencyProvider) {
    return new ProvideUploadServiceFactory(module, dependencyProvider);
  }
}
