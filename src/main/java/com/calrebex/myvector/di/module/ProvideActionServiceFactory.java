/*
 * Supplies an ActionService to Dagger by handing a GmsRepository to
 * AppModule.provideActionService. The factory is built once through create, and every get call
 * asks the repository provider again and then calls the module method.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.ActionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideActionServiceFactory implements Factory<ActionService> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  /**
   * The asserts only fire when the JVM runs with assertions enabled. Otherwise a null
   * dataSourceProvider is stored here and surfaces later as a NullPointerException inside get.
   */
  private ProvideActionServiceFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ActionService get() {
    return Preconditions.checkNotNull(AppModule.provideActionService(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionService> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideActionServiceFactory(module, dataSourceProvider);
  }
}
