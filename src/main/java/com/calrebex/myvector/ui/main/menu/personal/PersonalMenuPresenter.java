/*
 * Fixes FragmentPresenter's view type to the personal fragment and adds no behaviour.
 */
package com.calrebex.myvector.ui.main.menu.personal;

import com.calrebex.myvector.ui.base.FragmentPresenter;

public final class PersonalMenuPresenter extends FragmentPresenter<PersonalMenuFragment> {

  public PersonalMenuPresenter(PersonalMenuFragment view) {
    super(view);
  }
}
