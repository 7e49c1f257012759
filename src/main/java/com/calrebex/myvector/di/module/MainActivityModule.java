/*
 * Stores the MainActivity in the inherited field and in a typed field that
 * ProvideMainActivityFactory returns.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.main.MainActivity;

public class MainActivityModule extends ActivityModule<MainActivity> {

    MainActivity mainActivity;


    public MainActivityModule(MainActivity activity) {
        super(activity);
        this.mainActivity = activity;
    }

}
