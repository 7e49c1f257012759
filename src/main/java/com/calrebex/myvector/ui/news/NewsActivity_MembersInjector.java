package com.calrebex.myvector.ui.news;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

/**
 * Injects the app through the base activity injector, then the presenter.
 */
public final class NewsActivity_MembersInjector implements a.a_2<NewsActivity> {
  private final javax.a.a_2<App> appProvider;

  private final javax.a.a_2<NewsPresenter> presenterProvider;

  private NewsActivity_MembersInjector(javax.a.a_2<App> appProvider, javax.a.a_2<NewsPresenter> presenterProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<NewsActivity> create(javax.a.a_2<App> appProvider, javax.a.a_2<NewsPresenter> presenterProvider) {
      return new NewsActivity_MembersInjector(appProvider, presenterProvider);
  }


  @Override
  public void a(NewsActivity instance) {
    // A null instance fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    // The presenter is taken from the provider at injection time, so the field stays null before
    // this runs.
    instance.presenter = presenterProvider.a();
  }

}
