/*
 * Marker type for the password screen's view, adding nothing to MessageView.
 */
package com.calrebex.myvector.ui.password;

import com.calrebex.myvector.ui.base.MessageView;

public interface PasswordView extends MessageView {
}
