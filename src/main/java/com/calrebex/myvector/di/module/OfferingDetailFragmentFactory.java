/*
 * Lets Dagger obtain an OfferingDetailView from OfferingActivityModule's static detail-fragment
 * provider.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailView;

public final class OfferingDetailFragmentFactory implements Factory<OfferingDetailView> {
  private final OfferingActivityModule module;

  private OfferingDetailFragmentFactory(OfferingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OfferingDetailView get() {
    // Delegates to the static provider on each call, which returns a new OfferingDetailFragment
    // every time; Preconditions throws a NullPointerException with this message if the result is
    // null.
    return Preconditions.checkNotNull(
        OfferingActivityModule.provideDetailFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferingDetailView> create(OfferingActivityModule module) {
    return new OfferingDetailFragmentFactory(module);
  }
}
