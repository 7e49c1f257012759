/*
 * Specializes FragmentPresenter for the structure fragment without adding logic.
 */
package com.calrebex.myvector.ui.main.menu.structure;

import com.calrebex.myvector.ui.base.FragmentPresenter;

public final class StructureMenuPresenter extends FragmentPresenter<StructureMenuFragment> {

  public StructureMenuPresenter(StructureMenuFragment view) {
    super(view);
  }

}
