/*
 * Provides the PresentationActivity stored by a PresentationActivityModule through the Factory
 * interface.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.offering.detail.presentation.PresentationActivity;

public final class PresentationActivityFactory implements Factory<PresentationActivity> {
  private final PresentationActivityModule module;

  private PresentationActivityFactory(PresentationActivityModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PresentationActivity get() {
    // Every get returns the same stored activity reference; a null field makes Preconditions throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PresentationActivity> create(PresentationActivityModule module) {
    return new PresentationActivityFactory(module);
  }
}
