/*
 * Builds a fresh RocketchatPresenter on each get call. It takes the activity from its provider,
 * constructs the presenter with it, then runs the presenter's members injector on the new object
 * and returns it. create is the only way to obtain a factory, since the constructor is private.
 */
package com.calrebex.myvector.ui.rocketchat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RocketchatPresenter_Factory implements Factory<RocketchatPresenter> {
  private final MembersInjector<RocketchatPresenter> presenterInjector;

  private final Provider<RocketchatActivity> activityProvider;

  private RocketchatPresenter_Factory(
      MembersInjector<RocketchatPresenter> presenterInjector,
      Provider<RocketchatActivity> activityProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public RocketchatPresenter get() {
    // injectMembers returns the same presenter it was given, after filling any injected fields.
    return MembersInjectors.injectMembers(
        presenterInjector, new RocketchatPresenter(activityProvider.get()));
  }

  public static Factory<RocketchatPresenter> create(
      MembersInjector<RocketchatPresenter> presenterInjector,
      Provider<RocketchatActivity> activityProvider) {
    return new RocketchatPresenter_Factory(presenterInjector, activityProvider);
  }
}
