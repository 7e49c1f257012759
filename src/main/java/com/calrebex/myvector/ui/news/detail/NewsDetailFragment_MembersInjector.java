package com.calrebex.myvector.ui.news.detail;

/**
 * Injects only the presenter field. A null instance throws before the provider is used.
 */
public final class NewsDetailFragment_MembersInjector implements a.a_2<NewsDetailFragment> {
  private final javax.a.a_2<NewsDetailPresenter> presenterProvider;

  private NewsDetailFragment_MembersInjector(javax.a.a_2<NewsDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<NewsDetailFragment> create(javax.a.a_2<NewsDetailPresenter> presenterProvider) {
      return new NewsDetailFragment_MembersInjector(presenterProvider);
  }


  @Override
  public void a(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
  }

}
