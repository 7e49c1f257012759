/*
 * Supplies an ImputacionService to Dagger by calling AppModule.provideImputacionService with the
 * GmsRepository its provider returns. The provider is queried again on every get call.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.ImputacionService;
import javax.inject.Provider;

public final class ProvideImputacionServiceFactory implements Factory<ImputacionService> {
  private final AppModule module;

  private final Provider<GmsRepository> dependencyProvider;

  /**
   * The asserts run only with assertions enabled. In a normal run a null dependencyProvider is
   * accepted here and fails on the first get.
   */
  private ProvideImputacionServiceFactory(
      AppModule module, Provider<GmsRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public ImputacionService get() {
    return Preconditions.checkNotNull(
        AppModule.provideImputacionService(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImputacionService> create(
      AppModule module, Provider<GmsRepository> dependencyProvider) {
    return new ProvideImputacionServiceFactory(module, dependencyProvider);
  }
}
