/*
 * Adapts an AppModule to dagger's Factory for OutlookWebView; create() is the only way to build
 * one, since the constructor is private.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;

/**
 * Hands out AppModule's outlookWebView field, read afresh on each get().
 */
public final class ProvideAgendaFragmentFactory implements Factory<OutlookWebView> {
  private final AppModule module;

  private ProvideAgendaFragmentFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OutlookWebView get() {
    // Throws NullPointerException with this message while the module's outlookWebView is still
    // null, so get() never returns null.
    return Preconditions.checkNotNull(
        module.outlookWebView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutlookWebView> create(AppModule module) {
    return new ProvideAgendaFragmentFactory(module);
  }
}
