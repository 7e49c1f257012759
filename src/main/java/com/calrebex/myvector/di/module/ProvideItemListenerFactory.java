/*
 * Gives Dagger an ItemListener that AppModule.provideItemListener makes from a BotRepository. The
 * repository is drawn from repositoryProvider each time get runs.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.domain.remote2.BotRepository;
import com.calrebex.myvector.domain.callback.ItemListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideItemListenerFactory implements Factory<ItemListener> {

  private final AppModule module;
  private final Provider<BotRepository> repositoryProvider;

  private ProvideItemListenerFactory(AppModule module, Provider<BotRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ItemListener get() {
    // If the module method yields null, checkNotNull throws a NullPointerException with the
    // message below instead of returning it.
    return Preconditions.checkNotNull(AppModule.provideItemListener(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static builder for the factory, since the constructor is private.
   */
  public static Factory<ItemListener> create(
          AppModule module, Provider<BotRepository> repositoryProvider) {
    return new ProvideItemListenerFactory(module, repositoryProvider);
  }
}
