/*
 * Wraps a JiraBrowserActivityModule as a dagger Factory that returns its jiraBrowserActivity
 * field, looked up afresh on every get() call.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivity;

public final class ProvideJiraBrowserActivityFactory implements Factory<JiraBrowserActivity> {
  private final JiraBrowserActivityModule injector;

  private ProvideJiraBrowserActivityFactory(JiraBrowserActivityModule injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public JiraBrowserActivity get() {
    // Throws NullPointerException with this message when that field is null, rather than passing
    // null on.
    return Preconditions.checkNotNull(
        injector.jiraBrowserActivity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JiraBrowserActivity> create(JiraBrowserActivityModule injector) {
    return new ProvideJiraBrowserActivityFactory(injector);
  }
}
