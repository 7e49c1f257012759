/*
 * Dagger factory that builds a HourDetailPresenter from the activity that activityProvider
 * supplies, then runs membersInjector on it. create is the public entry point, since the
 * constructor is private.
 */
package com.calrebex.myvector.ui.gms.hour.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HourDetailPresenterFactory implements Factory<HourDetailPresenter> {
  private final MembersInjector<HourDetailPresenter> membersInjector;

  private final Provider<HourDetailActivity> activityProvider;

  private HourDetailPresenterFactory(
      MembersInjector<HourDetailPresenter> membersInjector,
      Provider<HourDetailActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HourDetailPresenter get() {
    // Every get() builds a new presenter, because this factory keeps no cached instance.
    return MembersInjectors.injectMembers(
        membersInjector, new HourDetailPresenter(activityProvider.get()));
  }

  public static Factory<HourDetailPresenter> create(
      MembersInjector<HourDetailPresenter> membersInjector,
      Provider<HourDetailActivity> activityProvider) {
    return new HourDetailPresenterFactory(membersInjector, activityProvider);
  }
}
