/*
 * Dagger member injector that gives BaseActivity its App. injectMembers rejects a null activity
 * with NullPointerException, while the static injectApp assigns without that check. Each call asks
 * the provider again, so the activity gets whatever instance the provider returns at that moment.
 */
package com.calrebex.myvector.ui.base;

import com.calrebex.myvector.App;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity.app from the appProvider it is made with.
 */
public final class BaseActivityMembersInjector<P extends ViewBoundPresenter> implements MembersInjector<BaseActivity<P>> {
    private final Provider<App> appProvider;

    public BaseActivityMembersInjector(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.app = appProvider.get();
        }
    }

    public static <P extends ViewBoundPresenter> void injectApp(BaseActivity<P> instance, Provider<App> appProvider) {
        instance.app = appProvider.get();
    }
}
