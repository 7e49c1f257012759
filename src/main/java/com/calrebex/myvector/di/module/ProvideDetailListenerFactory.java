/*
 * Turns a BotRepository into a DetailListener for Dagger through AppModule.provideDetailListener.
 * The repository comes from the provider handed to create, and get requests it again on every
 * call.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.callback.DetailListener;
import com.calrebex.myvector.domain.remote2.BotRepository;
import javax.inject.Provider;

public final class ProvideDetailListenerFactory implements Factory<DetailListener> {
  private final AppModule module;

  private final Provider<BotRepository> dependencyProvider;

  /**
   * These asserts are checked only when the JVM runs with -ea. Without it, a null
   * dependencyProvider is stored and first fails as a NullPointerException in get.
   */
  private ProvideDetailListenerFactory(
      AppModule module, Provider<BotRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DetailListener get() {
    return Preconditions.checkNotNull(
        AppModule.provideDetailListener(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailListener> create(
      AppModule module, Provider<BotRepository> dependencyProvider) {
    return new ProvideDetailListenerFactory(module, dependencyProvider);
  }
}
