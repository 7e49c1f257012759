/*
 * Produces the app's private SharedPreferences file, named after the package, from a Context
 * supplied by an injected Provider.
 */
package com.calrebex.myvector.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final PreferencesModule module;
  private final Provider<Context> contextProvider;

  private PreferencesFactory(PreferencesModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Fetches the context on each get; since the file name is the package name and the mode is
    // MODE_PRIVATE, every call reaches the same preferences file, which other apps cannot open.
    Context context = contextProvider.get();
    return Preconditions.checkNotNull(
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(PreferencesModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }
}
