/*
 * Exposes the App held by an AppModule through Dagger's Factory interface.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.App;

public final class AppFactory implements Factory<App> {
  private final AppModule module;

  private AppFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public App get() {
    // Every get returns the module's own app reference; a null one raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.app, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new AppFactory(module);
  }
}
