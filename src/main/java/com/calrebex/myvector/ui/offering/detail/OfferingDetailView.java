package com.calrebex.myvector.ui.offering.detail;

import com.calrebex.myvector.ui.base.MessageView;

/**
 * View contract of the offering detail screen ({@link OfferingDetailFragment}).
 */
public interface OfferingDetailView extends MessageView {

}
