/*
 * Builds an AboutPresenter on each get(). It constructs the presenter with the activity from
 * activityProvider and then runs the members injector on it before returning it. Nothing is
 * cached, and create is the public entry point.
 */
package com.calrebex.myvector.ui.settings.about;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> presenterMembersInjector;
  private final Provider<AboutActivity> activityProvider;

  private AboutPresenter_Factory(
      MembersInjector<AboutPresenter> presenterMembersInjector,
      Provider<AboutActivity> activityProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public AboutPresenter get() {
    // Constructor injection happens first, then field injection through the members injector, and
    // the same instance is returned. Each call therefore yields a new presenter.
    return MembersInjectors.injectMembers(
        presenterMembersInjector, new AboutPresenter(activityProvider.get()));
  }

  public static Factory<AboutPresenter> create(
          MembersInjector<AboutPresenter> presenterMembersInjector,
          Provider<AboutActivity> activityProvider) {
    return new AboutPresenter_Factory(presenterMembersInjector, activityProvider);
  }
}
