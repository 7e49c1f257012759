/*
 * Fills a RoomActivity's injected fields from three providers: the app through the base activity's
 * injector, then a presenter and a preference store, each taken from its provider on every call.
 * create is the only way to build one, and the asserts reject null providers only when assertions
 * are enabled.
 */
package com.calrebex.myvector.ui.bot;

import dagger.MembersInjector;

import com.calrebex.myvector.App;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class RoomActivity_MembersInjector implements MembersInjector<RoomActivity> {
  private final Provider<App> app;
  private final Provider<RoomPresenter> presenterProvider;
  private final Provider<PreferenceStore> sessionProvider;

  private RoomActivity_MembersInjector(Provider<App> app,
      Provider<RoomPresenter> presenterProvider,
      Provider<PreferenceStore> sessionProvider) {
    assert app != null;
    this.app = app;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(RoomActivity instance) {
    // A null activity fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, app);
    instance.presenter = presenterProvider.get();
    instance.preferenceStore = sessionProvider.get();
  }

  public static MembersInjector<RoomActivity> create(Provider<App> app,
      Provider<RoomPresenter> presenterProvider,
      Provider<PreferenceStore> sessionProvider) {
    return new RoomActivity_MembersInjector(app, presenterProvider, sessionProvider);
  }
}
