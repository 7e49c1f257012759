/*
 * Dagger factory that makes a new MainPresenter on each get: it passes in the activity from its
 * provider and then runs the members injector on the new instance.
 */
package com.calrebex.myvector.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<MainActivity> activityProvider;

  private MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MainActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPresenter get() {
    // Nothing is cached: each call constructs a fresh presenter, and injectMembers returns that
    // same instance after filling its fields.
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(activityProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MainActivity> activityProvider) {
    return new MainPresenter_Factory(membersInjector, activityProvider);
  }
}
