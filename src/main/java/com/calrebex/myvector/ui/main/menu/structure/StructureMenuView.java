/*
 * Structure menu contract; it extends ViewContract, not MessageView.
 */
package com.calrebex.myvector.ui.main.menu.structure;

import com.calrebex.myvector.ui.base.ViewContract;

public interface StructureMenuView extends ViewContract {

}
