/*
 * Provides the OfferingActivity kept in an OfferingActivityModule through the Factory interface.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.offering.OfferingActivity;

public final class OfferingActivityFactory implements Factory<OfferingActivity> {
  private final OfferingActivityModule module;

  private OfferingActivityFactory(OfferingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OfferingActivity get() {
    // Each call hands back the module's stored activity reference; if it is null, Preconditions
    // throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.activity, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OfferingActivity> create(OfferingActivityModule module) {
    return new OfferingActivityFactory(module);
  }
}
