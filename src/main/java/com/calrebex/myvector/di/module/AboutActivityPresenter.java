/*
 * Wraps an AboutActivity: passes it to the ActivityModule constructor and also keeps it in a
 * package-visible field.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.settings.about.AboutActivity;

public class AboutActivityPresenter extends ActivityModule<AboutActivity> {

    AboutActivity activity;

    public AboutActivityPresenter(AboutActivity activity){
        super(activity);
        this.activity=activity;
    }

}
