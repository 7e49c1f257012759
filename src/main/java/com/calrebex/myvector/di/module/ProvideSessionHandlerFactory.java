/*
 * Returns a SessionHandler built by AppModule.provideSessionHandler from a GmsRepository obtained
 * from dataSourceProvider. Every get() repeats the lookup and the build, and create is the only
 * way to get a factory.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.service2.SessionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideSessionHandlerFactory implements Factory<SessionHandler> {

  private final AppModule module;
  private final Provider<GmsRepository> dataSourceProvider;

  private ProvideSessionHandlerFactory(AppModule module, Provider<GmsRepository> dataSourceProvider) {
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SessionHandler get() {
    // A null SessionHandler becomes a NullPointerException with this message, so callers never see
    // null.
    return Preconditions.checkNotNull(AppModule.provideSessionHandler(dataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionHandler> create(
          AppModule module, Provider<GmsRepository> dataSourceProvider) {
    return new ProvideSessionHandlerFactory(module, dataSourceProvider);
  }
}
