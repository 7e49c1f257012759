/*
 * Personal menu view contract, adding nothing to MessageView.
 */
package com.calrebex.myvector.ui.main.menu.personal;

import com.calrebex.myvector.ui.base.MessageView;

public interface PersonalMenuView extends MessageView {


}
