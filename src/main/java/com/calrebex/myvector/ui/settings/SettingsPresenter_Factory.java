/*
 * Builds a new SettingsPresenter on every get call from two providers, the activity and the logout
 * Refresher, then runs the presenter's members injector on it before returning it. Instances come
 * only from create, because the constructor is private. The asserts in the constructor run only
 * when Java assertions are enabled.
 */
package com.calrebex.myvector.ui.settings;

import com.calrebex.myvector.domain.remote.Refresher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> presenterInjector;

  private final Provider<SettingsActivity> activityProvider;

  private final Provider<Refresher> useCaseProvider;

  private SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> presenterInjector,
      Provider<SettingsActivity> activityProvider,
      Provider<Refresher> useCaseProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Both providers are asked once per call, in argument order: the activity first, then the
    // Refresher.
    return MembersInjectors.injectMembers(
        presenterInjector, new SettingsPresenter(activityProvider.get(), useCaseProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> presenterInjector,
      Provider<SettingsActivity> activityProvider,
      Provider<Refresher> useCaseProvider) {
    return new SettingsPresenter_Factory(presenterInjector, activityProvider, useCaseProvider);
  }
}
