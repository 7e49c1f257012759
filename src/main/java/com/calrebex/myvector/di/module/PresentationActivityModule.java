/*
 * Keeps the PresentationActivity passed in, handing it to ActivityModule and storing it for
 * PresentationActivityFactory to return.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.offering.detail.presentation.PresentationActivity;

public class PresentationActivityModule extends ActivityModule<PresentationActivity> {
    PresentationActivity activity;

    public PresentationActivityModule(PresentationActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
