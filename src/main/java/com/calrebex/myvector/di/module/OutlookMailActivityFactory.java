/*
 * Hands out the OutlookMailActivity kept by an OutlookMailActivityModule through Dagger's Factory
 * interface.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailActivity;

public final class OutlookMailActivityFactory implements Factory<OutlookMailActivity> {
  private final OutlookMailActivityModule module;

  private OutlookMailActivityFactory(OutlookMailActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OutlookMailActivity get() {
    // No copy or cache: each call returns the module field itself, and a null field produces a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutlookMailActivity> create(OutlookMailActivityModule module) {
    return new OutlookMailActivityFactory(module);
  }
}
