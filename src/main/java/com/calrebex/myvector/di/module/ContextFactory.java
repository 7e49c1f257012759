/*
 * Hands out the app Context held by an AppModule through Dagger's Factory interface; instances
 * come only from create.
 */
package com.calrebex.myvector.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

  private final AppModule module;

  private ContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Reads module.app on every call and throws NullPointerException with this message if it is
    // null.
    return Preconditions.checkNotNull(module.app,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
