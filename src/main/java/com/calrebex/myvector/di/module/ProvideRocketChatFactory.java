/*
 * Adapts an AppModule to dagger's Factory for RocketchatWebView, with create() as the only way to
 * build one because the constructor is private.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;

/**
 * Hands out AppModule's rocketchatWebView field, read afresh on each get().
 */
public final class ProvideRocketChatFactory implements Factory<RocketchatWebView> {
  private final AppModule module;

  private ProvideRocketChatFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RocketchatWebView get() {
    // Throws NullPointerException with this message whenever rocketchatWebView on the module is
    // null at call time.
    return Preconditions.checkNotNull(
        module.rocketchatWebView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RocketchatWebView> create(AppModule module) {
    return new ProvideRocketChatFactory(module);
  }
}
