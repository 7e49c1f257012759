/*
 * View contract for the offering screen. It adds nothing to MessageView.
 */
package com.calrebex.myvector.ui.offering;

import com.calrebex.myvector.ui.base.MessageView;

public interface OfferingView extends MessageView {
}
