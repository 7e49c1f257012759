/*
 * Fills a NewsFragment's presenter field with a value taken from the presenter provider. create
 * wraps the provider, and injectMembers does the assignment, rejecting a null fragment with a
 * NullPointerException.
 */
package com.calrebex.myvector.ui.news.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> presenterProvider;

  private NewsFragment_MembersInjector(Provider<NewsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<NewsPresenter> presenterProvider) {
    return new NewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether fragments share a presenter
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }
}
