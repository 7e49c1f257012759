/*
 * View contract for the main screen; it adds nothing to MessageView.
 */
package com.calrebex.myvector.ui.main;

import com.calrebex.myvector.ui.base.MessageView;

public interface MainView extends MessageView {
}
