/*
 * Corporate menu view contract, adding nothing to MessageView.
 */
package com.calrebex.myvector.ui.main.menu.corporate;

import com.calrebex.myvector.ui.base.MessageView;

public interface CorporateMenuView extends MessageView {

}
