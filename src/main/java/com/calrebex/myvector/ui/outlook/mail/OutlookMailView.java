/*
 * Marker type for the mail screen's view, adding nothing to MessageView.
 */
package com.calrebex.myvector.ui.outlook.mail;

import com.calrebex.myvector.ui.base.MessageView;

interface OutlookMailView extends MessageView {
}
