/*
 * Fills the injectable members of a DirectorySearchActivity from two providers: the App goes in
 * through BaseActivityMembersInjector, and the presenter field gets the result of
 * presenterProvider.get(). Instances come only from create, which keeps both providers for every
 * later injection.
 */
package com.calrebex.myvector.ui.directory.search;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

public final class DirectorySearchActivity_MembersInjector
        implements dagger.MembersInjector<DirectorySearchActivity> {
    private final javax.inject.Provider<App> appProvider;
    private final javax.inject.Provider<DirectorySearchPresenter> presenterProvider;

    private DirectorySearchActivity_MembersInjector(
            javax.inject.Provider<App> appProvider,
            javax.inject.Provider<DirectorySearchPresenter> presenterProvider) {
        // These asserts check for null only when Java assertions are enabled.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<DirectorySearchActivity> create(
            javax.inject.Provider<App> appProvider,
            javax.inject.Provider<DirectorySearchPresenter> presenterProvider) {
        return new DirectorySearchActivity_MembersInjector(appProvider, presenterProvider);
    }

    @Override
    public void injectMembers(DirectorySearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectApp(instance, appProvider);
        // Each injection asks the provider again for the presenter it assigns.
        instance.presenter = presenterProvider.get();
    }
}
