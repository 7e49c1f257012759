package com.calrebex.myvector.utils.gson;

import com.google.b.b.a.l;
import com.google.b.f;
import com.google.b.g;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class GsonSettingsProvider implements a.a.a_2<f> {
  private final GsonModule module;

  private final javax.a.a_2<g> gsonProvider;

  private GsonSettingsProvider(GsonModule module, javax.a.a_2<g> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public f a() {
    g gson = gsonProvider.a();
    // Kept in this order: the entries of e reversed, then f, then the date adapters appended last.
    List factories = new ArrayList<>();
    factories.addAll(gson.e);
    Collections.reverse(factories);
    factories.addAll(gson.f);

    String datePattern = gson.h;
    int dateStyle = gson.i;
    int timeStyle = gson.j;
    // A non-blank pattern takes precedence. Styles are used only when both differ from
    // DateFormat.DEFAULT. When neither holds, no date adapter is added.
    boolean _case1 = datePattern != null && !"".equals(datePattern.trim());
    boolean _case2 = dateStyle != DateFormat.DEFAULT && timeStyle != DateFormat.DEFAULT;
    com.google.b.a_2 adapter;

    if (_case1) {
      // The same adapter serves Date, Timestamp and java.sql.Date.
      adapter = new com.google.b.a_2(datePattern);
      factories.add(l.a(com.google.b.c.a_2.a(Date.class), adapter));
      factories.add(l.a(com.google.b.c.a_2.a(Timestamp.class), adapter));
      factories.add(l.a(com.google.b.c.a_2.a(java.sql.Date.class), adapter));
    } else if (_case2) {
      adapter = new com.google.b.a_2(dateStyle, timeStyle);
      factories.add(l.a(com.google.b.c.a_2.a(Date.class), adapter));
      factories.add(l.a(com.google.b.c.a_2.a(Timestamp.class), adapter));
      factories.add(l.a(com.google.b.c.a_2.a(java.sql.Date.class), adapter));
    }

    // The arguments are positional, so their order must match f's constructor.
    return a.a.c_2.a(
        new f(gson.a, gson.c, gson.d, gson.g, gson.k, gson.o, gson.m, gson.n, gson.p, gson.l, gson.b, factories),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<f> create(GsonModule module, javax.a.a_2<g> gsonProvider) {
    return new GsonSettingsProvider(module, gsonProvider);
  }
}
