/*
 * Supplies a TextListener made by AppModule.provideTextListener from a BotRepository that
 * dependencyProvider returns. Each get() repeats this, and the private constructor leaves create
 * as the sole entry point.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.domain.callback.TextListener;
import com.calrebex.myvector.domain.remote2.BotRepository;
import javax.inject.Provider;

public final class ProvideTextListenerFactory implements Factory<TextListener> {
  private final AppModule module;

  private final Provider<BotRepository> dependencyProvider;

  private ProvideTextListenerFactory(
      AppModule module, Provider<BotRepository> dependencyProvider) {
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public TextListener get() {
    // Throws NullPointerException with this message if provideTextListener returns null instead of
    // handing null to the caller.
    return Preconditions.checkNotNull(
        AppModule.provideTextListener(dependencyProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TextListener> create(
      AppModule module, Provider<BotRepository> dependencyProvider) {
    return new ProvideTextListenerFactory(module, dependencyProvider);
  }
}
