/*
 * Creates DirectorySearchPresenter instances for injection. Each get builds a presenter from the
 * activity and PageLoader that the two providers supply, then passes it through the members
 * injector before returning it. create is the only way to build the factory, and it keeps the
 * three collaborators for every later get.
 */
package com.calrebex.myvector.ui.directory.search;

import com.calrebex.myvector.domain.forwarding.PageLoader;

public final class DirectorySearchPresenter_Factory
        implements dagger.internal.Factory<DirectorySearchPresenter> {
    private final dagger.MembersInjector<DirectorySearchPresenter> membersInjector;
    private final javax.inject.Provider<DirectorySearchActivity> activityProvider;
    private final javax.inject.Provider<PageLoader> useCaseProvider;

    private DirectorySearchPresenter_Factory(
            dagger.MembersInjector<DirectorySearchPresenter> membersInjector,
            javax.inject.Provider<DirectorySearchActivity> activityProvider,
            javax.inject.Provider<PageLoader> useCaseProvider) {
        // These asserts check for null only when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    public static dagger.internal.Factory<DirectorySearchPresenter> create(
            dagger.MembersInjector<DirectorySearchPresenter> membersInjector,
            javax.inject.Provider<DirectorySearchActivity> activityProvider,
            javax.inject.Provider<PageLoader> useCaseProvider) {
        return new DirectorySearchPresenter_Factory(membersInjector, activityProvider,
                useCaseProvider);
    }

    @Override
    public DirectorySearchPresenter get() {
        // Every call builds a new presenter; nothing is cached here.
        return (DirectorySearchPresenter) dagger.internal.MembersInjectors.injectMembers(membersInjector,
                new DirectorySearchPresenter(activityProvider.get(), useCaseProvider.get()));
    }

}
