/*
 * Binds FragmentPresenter to the news fragment type with no added logic.
 */
package com.calrebex.myvector.ui.main.menu.news;

import com.calrebex.myvector.ui.base.FragmentPresenter;

public final class NewsMenuPresenter extends FragmentPresenter<NewsMenuFragment> {

  public NewsMenuPresenter(NewsMenuFragment view) {
    super(view);
  }

}
