/*
 * Injects a PresentationActivity: first the App field through the base activity's injector, then
 * the presenter from its provider. Each call asks both providers again.
 */
package com.calrebex.myvector.ui.offering.detail.presentation;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PresentationActivity_MembersInjector
    implements MembersInjector<PresentationActivity> {
  private final Provider<App> appProvider;
  private final Provider<PresentationPresenter> presenterProvider;

  private PresentationActivity_MembersInjector(
      Provider<App> appProvider, Provider<PresentationPresenter> presenterProvider) {
    // Assertions only; with assertions disabled, null providers fail later, at the first
    // injection.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PresentationActivity> create(
      Provider<App> appProvider, Provider<PresentationPresenter> presenterProvider) {
    return new PresentationActivity_MembersInjector(appProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PresentationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class part runs first, so the App field is set before the presenter.
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
  }
}
