/*
 * Dagger factory that turns the GsonBuilder from the injected provider into a Gson. When that
 * provider is GsonProvider, each get() starts from a fresh builder, so each call returns a new
 * Gson with the lenient and date settings.
 */
package com.calrebex.myvector.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonSettingsProvider implements Factory<Gson> {
  private final GsonModule module;

  private final Provider<GsonBuilder> gsonProvider;

  private GsonSettingsProvider(GsonModule module, Provider<GsonBuilder> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Gson get() {
    // The builder's own create() puts its factories and date adapters together.
    return Preconditions.checkNotNull(
        gsonProvider.get().create(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only way to get an instance, since the constructor is private.
   */
  public static Factory<Gson> create(GsonModule module, Provider<GsonBuilder> gsonProvider) {
    return new GsonSettingsProvider(module, gsonProvider);
  }
}
