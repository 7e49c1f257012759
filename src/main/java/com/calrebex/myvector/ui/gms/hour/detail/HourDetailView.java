package com.calrebex.myvector.ui.gms.hour.detail;

import com.calrebex.myvector.ui.base.MessageView;

/**
 * Display all the attributes of a specific hour.
 */
public interface HourDetailView extends MessageView {


}
