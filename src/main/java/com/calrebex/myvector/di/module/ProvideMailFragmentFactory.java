/*
 * Adapts an AppModule to dagger's Factory for OutlookMailWebView; instances come only from
 * create(), since the constructor is private.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;

/**
 * Hands out AppModule's outlookMailWebView field, read afresh on each get().
 */
public final class ProvideMailFragmentFactory implements Factory<OutlookMailWebView> {
  private final AppModule module;

  private ProvideMailFragmentFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OutlookMailWebView get() {
    // Throws NullPointerException with this message whenever the module's outlookMailWebView is
    // still null at the time of the call.
    return Preconditions.checkNotNull(
        module.outlookMailWebView, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutlookMailWebView> create(AppModule module) {
    return new ProvideMailFragmentFactory(module);
  }
}
