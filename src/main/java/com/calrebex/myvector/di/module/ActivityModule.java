/*
 * Holds the activity given at construction in a protected field, typed by the BaseActivity
 * subclass each module binds to.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.base.BaseActivity;

public abstract class ActivityModule<A extends BaseActivity> {

    protected A activity;

    public ActivityModule(A activity){
        this.activity = activity;
    }

}
