/*
 * Injects a NewsDetailFragment by setting its presenter field from presenterProvider, and it
 * rejects a null fragment with NullPointerException. Instances come only from create, because the
 * constructor is private.
 */
package com.calrebex.myvector.ui.news.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<NewsDetailPresenter> presenterProvider;

  private NewsDetailFragment_MembersInjector(Provider<NewsDetailPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider passes and
    // fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(Provider<NewsDetailPresenter> presenterProvider) {
      return new NewsDetailFragment_MembersInjector(presenterProvider);
  }


  @Override
  public void injectMembers(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
