/*
 * Hands out the MainActivity stored in a MainActivityModule as a dagger Factory, re-reading the
 * module field on each get().
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.main.MainActivity;

public final class ProvideMainActivityFactory implements Factory<MainActivity> {
  private final MainActivityModule injector;

  private ProvideMainActivityFactory(MainActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public MainActivity get() {
    // If mainActivity is null, checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        injector.mainActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainActivity> create(MainActivityModule injector) {
    return new ProvideMainActivityFactory(injector);
  }
}
