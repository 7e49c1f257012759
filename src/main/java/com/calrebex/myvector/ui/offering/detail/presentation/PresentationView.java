package com.calrebex.myvector.ui.offering.detail.presentation;

import com.calrebex.myvector.ui.base.MessageView;

/**
 * View contract of the presentation screen ({@link PresentationActivity}).
 */
public interface PresentationView extends MessageView {

}
