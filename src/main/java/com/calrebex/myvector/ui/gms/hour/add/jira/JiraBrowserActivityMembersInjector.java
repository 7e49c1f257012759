/*
 * Fills the activity's injected fields after rejecting a null target: it passes the App provider
 * to BaseActivityMembersInjector and sets presenter from its provider.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class JiraBrowserActivityMembersInjector implements MembersInjector<JiraBrowserActivity> {
  private final Provider<App> app;
  private final Provider<JiraBrowserPresenter> presenterProvider;

  /**
   * Instances are made only through create; the asserts check for null providers only when Java
   * assertions are enabled.
   */
  private JiraBrowserActivityMembersInjector(Provider<App> app, Provider<JiraBrowserPresenter> presenterProvider) {  
    assert app != null;
    this.app = app;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JiraBrowserActivity> create(Provider<App> app, Provider<JiraBrowserPresenter> presenterProvider) {  
      return new JiraBrowserActivityMembersInjector(app, presenterProvider);
  }

  @Override
  public void injectMembers(JiraBrowserActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, app);
    // Whether this presenter is new or shared depends on the provider's scoping, not on this
    // class.
    instance.presenter = presenterProvider.get();
  }
}
