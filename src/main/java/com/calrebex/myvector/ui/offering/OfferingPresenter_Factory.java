/*
 * Builds a new OfferingPresenter on each get call, using the activity from its provider, and runs
 * the members injector on it before returning it.
 */
package com.calrebex.myvector.ui.offering;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OfferingPresenter_Factory implements Factory<OfferingPresenter> {
  private final MembersInjector<OfferingPresenter> membersInjector;
  private final Provider<OfferingActivity> activityProvider;

  private OfferingPresenter_Factory(MembersInjector<OfferingPresenter> membersInjector, Provider<OfferingActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public final OfferingPresenter get() {
    // Construction comes first, then member injection on the new object.
    return MembersInjectors.injectMembers(membersInjector, new OfferingPresenter(activityProvider.get()));
  }

  public static Factory<OfferingPresenter> create(MembersInjector<OfferingPresenter> membersInjector, Provider<OfferingActivity> activityProvider) {
    return new OfferingPresenter_Factory(membersInjector, activityProvider);
  }
}
