package com.calrebex.myvector.ui.directory.search;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

/**
 * Sets the activity's app field and its presenter from the two providers.
 */
public final class DirectorySearchActivity_MembersInjector
        implements a.a_2<DirectorySearchActivity> {
    private final javax.a.a_2<App> appProvider;
    private final javax.a.a_2<DirectorySearchPresenter> presenterProvider;

    private DirectorySearchActivity_MembersInjector(
            javax.a.a_2<App> appProvider,
            javax.a.a_2<DirectorySearchPresenter> presenterProvider) {
        // These asserts only run when assertions are enabled; otherwise null providers are stored.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<DirectorySearchActivity> create(
            javax.a.a_2<App> appProvider,
            javax.a.a_2<DirectorySearchPresenter> presenterProvider) {
        return new DirectorySearchActivity_MembersInjector(appProvider, presenterProvider);
    }

    @Override
    public void a(DirectorySearchActivity instance) {
        // A null activity fails here with a clear message instead of later.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectApp(instance, appProvider);
        instance.presenter = presenterProvider.a();
    }
}
