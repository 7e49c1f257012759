/*
 * Fills the injected fields of an existing NewsActivity. injectMembers rejects null, then passes
 * the activity and appProvider to BaseActivityMembersInjector.injectApp, and then stores a
 * presenter taken from presenterProvider. Both providers are fixed when create runs.
 */
package com.calrebex.myvector.ui.news;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
  private final Provider<App> appProvider;

  private final Provider<NewsPresenter> presenterProvider;

  private NewsActivity_MembersInjector(Provider<App> appProvider, Provider<NewsPresenter> presenterProvider) {
    // assert checks run only when the JVM enables assertions, so otherwise a null provider is
    // stored and fails later at get().
    assert appProvider != null;
    this.appProvider = appProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsActivity> create(Provider<App> appProvider, Provider<NewsPresenter> presenterProvider) {
      return new NewsActivity_MembersInjector(appProvider, presenterProvider);
  }


  @Override
  public void injectMembers(NewsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectApp(instance, appProvider);
    instance.presenter = presenterProvider.get();
  }

}
