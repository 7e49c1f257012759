/*
 * Dagger members injector for the detail activity. injectMembers first sets the base activity's
 * app through BaseActivityMembersInjector, then assigns the presenter field from
 * presenterProvider.
 */
package com.calrebex.myvector.ui.directory.detail;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the activity's app field and its presenter from the two providers.
 */
public final class DirectoryDetailActivityMembersInjector implements MembersInjector<DirectoryDetailActivity> {
    private final Provider<App> appProvider;
    private final Provider<DirectoryDetailPresenter> presenterProvider;

    private DirectoryDetailActivityMembersInjector(Provider<App> appProvider,
            Provider<DirectoryDetailPresenter> presenterProvider) {
        // These asserts run only with assertions enabled; otherwise a null provider is kept and
        // fails later in injectMembers.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * The constructor is private, so create is the only way to build one.
     */
    public static MembersInjector<DirectoryDetailActivity> create(Provider<App> appProvider,
            Provider<DirectoryDetailPresenter> presenterProvider) {
        return new DirectoryDetailActivityMembersInjector(appProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DirectoryDetailActivity instance) {
        // A null target fails here, before either provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectApp(instance, appProvider);
        // presenterProvider.get is called on every injection, so the activity gets whatever the
        // provider hands out at that moment.
        instance.presenter = presenterProvider.get();
    }
}
