package com.calrebex.myvector.ui.directory.search;

import com.calrebex.myvector.domain.forwarding.PageLoader;

/**
 * Creates a presenter from the activity and page loader providers, then applies the members
 * injector to it before returning it.
 */
public final class DirectorySearchPresenter_Factory
        implements a.a.a_2<DirectorySearchPresenter> {
    private final a.a_2<DirectorySearchPresenter> membersInjector;
    private final javax.a.a_2 <DirectorySearchActivity> activityProvider;
    private final javax.a.a_2 <PageLoader> useCaseProvider;

    private DirectorySearchPresenter_Factory(
            a.a_2<DirectorySearchPresenter> membersInjector,
            javax.a.a_2 <DirectorySearchActivity> activityProvider,
            javax.a.a_2 <PageLoader> useCaseProvider) {
        // These asserts only run when assertions are enabled; otherwise null providers are stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    public static a.a.a_2<DirectorySearchPresenter> create(
            a.a_2<DirectorySearchPresenter> membersInjector,
            javax.a.a_2 <DirectorySearchActivity> activityProvider,
            javax.a.a_2 <PageLoader> useCaseProvider) {
        return new DirectorySearchPresenter_Factory(membersInjector, activityProvider,
                useCaseProvider);
    }

    @Override
    public DirectorySearchPresenter a() {
        return (DirectorySearchPresenter) a.a.b_2.a(membersInjector,
                new DirectorySearchPresenter(activityProvider.a(), useCaseProvider.a()));
    }

}
