/*
 * Ties FragmentPresenter to the corporate fragment type and adds no behaviour of its own.
 */
package com.calrebex.myvector.ui.main.menu.corporate;

import com.calrebex.myvector.ui.base.FragmentPresenter;

public final class CorporateMenuPresenter extends FragmentPresenter<CorporateMenuFragment> {

  public CorporateMenuPresenter(CorporateMenuFragment view) {
    super(view);
  }
}
