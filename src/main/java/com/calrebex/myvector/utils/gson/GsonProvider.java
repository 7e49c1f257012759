package com.calrebex.myvector.utils.gson;

import com.google.b.g;

public final class GsonProvider implements a.a.a_2<g> {
  private final GsonModule module;

  /**
   * Private, so instances come only from create.
   */
  private GsonProvider(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public g a() {
    g builder = new g();
    builder.p = true;
    // GsonSettingsProvider reads this back as datePattern. The trailing Z covers the zone offset.
    builder.h = "yyyy-MM-dd'T'HH:mm:ssZ";
    return a.a.c_2.a(builder, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<g> create(GsonModule module) {
    return new GsonProvider(module);
  }
}
