/*
 * Creates a PresentationPresenter on each get(): it takes the activity from its provider, passes
 * it to the constructor, then runs the members injector on the new presenter and returns it.
 */
package com.calrebex.myvector.ui.offering.detail.presentation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class PresentationPresenter_Factory implements Factory<PresentationPresenter> {
  private final MembersInjector<PresentationPresenter> membersInjector;

  private final Provider<PresentationActivity> activityProvider;

  private PresentationPresenter_Factory(
      MembersInjector<PresentationPresenter> membersInjector,
      Provider<PresentationActivity> activityProvider) {
    // Assertions only; with assertions disabled, a null argument fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PresentationPresenter get() {
    // Nothing here caches, so each get() returns a distinct presenter bound to whatever activity
    // the provider returns.
    return MembersInjectors.injectMembers(
        membersInjector, new PresentationPresenter(activityProvider.get()));
  }

  public static Factory<PresentationPresenter> create(
      MembersInjector<PresentationPresenter> membersInjector,
      Provider<PresentationActivity> activityProvider) {
    return new PresentationPresenter_Factory(membersInjector, activityProvider);
  }
}
