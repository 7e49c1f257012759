/*
 * News menu contract; it extends ViewContract, not MessageView.
 */
package com.calrebex.myvector.ui.main.menu.news;

import com.calrebex.myvector.ui.base.ViewContract;

public interface NewsMenuView extends ViewContract {

}
