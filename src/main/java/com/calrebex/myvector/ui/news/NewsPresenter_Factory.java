/*
 * Builds a new NewsPresenter on each get() from the activity that activityProvider supplies, then
 * runs membersInjector over it before returning it. The constructor is private, so create is the
 * only way to get a factory, and it stores the providers without calling them.
 */
package com.calrebex.myvector.ui.news;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final MembersInjector<NewsPresenter> membersInjector;
  private final Provider<NewsActivity> activityProvider;

  private NewsPresenter_Factory(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<NewsActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NewsPresenter get() {
    return (NewsPresenter) dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new NewsPresenter(activityProvider.get()));
  }

  public static Factory<NewsPresenter> create(
      MembersInjector<NewsPresenter> membersInjector,
      Provider<NewsActivity> activityProvider) {
    return new NewsPresenter_Factory(membersInjector, activityProvider);
  }
}
