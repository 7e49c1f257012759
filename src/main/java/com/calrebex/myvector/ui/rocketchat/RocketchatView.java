/*
 * Marker view type for the chat screen; it adds nothing to MessageView.
 */
package com.calrebex.myvector.ui.rocketchat;

import com.calrebex.myvector.ui.base.MessageView;

public interface RocketchatView extends MessageView {
}
