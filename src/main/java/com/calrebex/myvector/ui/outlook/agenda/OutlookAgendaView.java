/*
 * View contract for the agenda screen. It adds nothing to MessageView and is visible only within
 * this package.
 */
package com.calrebex.myvector.ui.outlook.agenda;

import com.calrebex.myvector.ui.base.MessageView;

interface OutlookAgendaView extends MessageView {
}
