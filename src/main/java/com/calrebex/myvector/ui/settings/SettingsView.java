/*
 * Marker view type for the settings screen; it adds nothing to MessageView.
 */
package com.calrebex.myvector.ui.settings;

import com.calrebex.myvector.ui.base.MessageView;

public interface SettingsView extends MessageView {
}
