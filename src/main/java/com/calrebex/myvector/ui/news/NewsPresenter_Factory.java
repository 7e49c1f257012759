package com.calrebex.myvector.ui.news;

/**
 * Builds a NewsPresenter around the provided activity and passes it through membersInjector.
 */
public final class NewsPresenter_Factory implements a.a.a_2<NewsPresenter> {
  private final a.a_2<NewsPresenter> membersInjector;
  private final javax.a.a_2<NewsActivity> activityProvider;

  private NewsPresenter_Factory(
      a.a_2<NewsPresenter> membersInjector,
      javax.a.a_2<NewsActivity> activityProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @SuppressWarnings("unchecked")
  @Override
  public NewsPresenter a() {
    // The helper's result is cast back to NewsPresenter, which is why the unchecked warning is
    // suppressed.
    return (NewsPresenter) a.a.b_2.a(
        membersInjector,
        new NewsPresenter(activityProvider.a()));
  }

  public static a.a.a_2<NewsPresenter> create(
      a.a_2<NewsPresenter> membersInjector,
      javax.a.a_2<NewsActivity> activityProvider) {
    return new NewsPresenter_Factory(membersInjector, activityProvider);
  }
}
