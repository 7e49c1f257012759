/*
 * Produces a NewsPageListener for Dagger from OfferingActivityModule's static news provider.
 */
package com.calrebex.myvector.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.calrebex.myvector.ui.offering.news.NewsPageListener;

public final class OfferingNewsFragmentFactory implements Factory<NewsPageListener> {
  private final OfferingActivityModule module;

  private OfferingNewsFragmentFactory(OfferingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NewsPageListener get() {
    // Each get yields a separate OfferingNewsFragment because the provider constructs one per
    // call, so two injections never share a fragment; null would throw NullPointerException here.
    return Preconditions.checkNotNull(
        OfferingActivityModule.provideNewsFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsPageListener> create(OfferingActivityModule module) {
    return new OfferingNewsFragmentFactory(module);
  }
}
