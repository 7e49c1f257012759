/*
 * Dagger factory that builds a new lenient GsonBuilder on each get() call, with the date pattern
 * yyyy-MM-dd'T'HH:mm:ssZ for reading and writing dates.
 */
package com.calrebex.myvector.utils.gson;

import com.google.gson.GsonBuilder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProvider implements Factory<GsonBuilder> {
  private final GsonModule module;

  private GsonProvider(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    GsonBuilder builder = new GsonBuilder();
    builder.setLenient();
    builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
    return Preconditions.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only way to get an instance, since the constructor is private.
   */
  public static Factory<GsonBuilder> create(GsonModule module) {
    return new GsonProvider(module);
  }
}
