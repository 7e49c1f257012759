/*
 * Holds the JiraBrowserActivity in the base field and in a typed package-private field, the one
 * ProvideJiraBrowserActivityFactory reads on get().
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivity;

public class JiraBrowserActivityModule extends ActivityModule<JiraBrowserActivity> {

    JiraBrowserActivity jiraBrowserActivity;

    public JiraBrowserActivityModule(JiraBrowserActivity activity) {
        super(activity);
        this.jiraBrowserActivity = activity;
    }

}
