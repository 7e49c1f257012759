/*
 * Injects an AboutActivity by first setting the inherited app field through
 * BaseActivityMembersInjector, then assigning presenter from the presenter provider. The
 * constructor is private, so create is the only way to build one.
 */
package com.calrebex.myvector.ui.settings.about;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<App> applicationProvider;
  private final Provider<AboutPresenter> presenterProvider;

  private AboutActivityMembersInjector(
      Provider<App> applicationProvider, Provider<AboutPresenter> presenterProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<App> applicationProvider, Provider<AboutPresenter> presenterProvider) {
    return new AboutActivityMembersInjector(applicationProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, applicationProvider);
    // get() is called once per injection, so whether activities share a presenter depends on how
    // the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

}
