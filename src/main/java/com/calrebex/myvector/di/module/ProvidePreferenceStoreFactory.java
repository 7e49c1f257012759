/*
 * Hands out the PreferenceStore held in AppModule's preferenceStore field through the Factory
 * interface; create is the only way to build one, and each get() reads the field again.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.storage.PreferenceStore;

public final class ProvidePreferenceStoreFactory implements Factory<PreferenceStore> {
  private final AppModule module;

  private ProvidePreferenceStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PreferenceStore get() {
    // If the field is still null when get() runs, this throws NullPointerException with the
    // message below rather than returning null.
    return Preconditions.checkNotNull(
        module.preferenceStore, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreferenceStore> create(AppModule module) {
    return new ProvidePreferenceStoreFactory(module);
  }
}
