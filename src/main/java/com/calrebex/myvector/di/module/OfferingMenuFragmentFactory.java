/*
 * Supplies an OfferingMenuView by calling OfferingActivityModule's static menu provider.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuView;

public final class OfferingMenuFragmentFactory implements Factory<OfferingMenuView> {
  private final OfferingActivityModule module;

  private OfferingMenuFragmentFactory(OfferingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OfferingMenuView get() {
    // A new OfferingMenuFragment comes back from every get, since the static provider constructs
    // one per call; a null result would throw NullPointerException with this message.
    return Preconditions.checkNotNull(
        OfferingActivityModule.provideMenuFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferingMenuView> create(OfferingActivityModule module) {
    return new OfferingMenuFragmentFactory(module);
  }
}
