/*
 * Hands out the SettingsActivity stored in a SettingsActivityModule through Dagger's Factory
 * interface.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.settings.SettingsActivity;

public final class SettingsActivityFactory implements Factory<SettingsActivity> {
  private final SettingsActivityModule module;

  private SettingsActivityFactory(SettingsActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsActivity get() {
    // Returns that same stored reference on every get; when it is null, Preconditions throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsActivity> create(SettingsActivityModule module) {
    return new SettingsActivityFactory(module);
  }
}
