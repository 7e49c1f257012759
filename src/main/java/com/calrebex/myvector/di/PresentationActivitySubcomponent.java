/*
 * Declares the single entry point that injects a PresentationActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.offering.detail.presentation.PresentationActivity;

public interface PresentationActivitySubcomponent {
    void inject(PresentationActivity presentationActivity);
}
