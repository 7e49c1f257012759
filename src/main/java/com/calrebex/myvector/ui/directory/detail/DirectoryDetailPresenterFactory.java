/*
 * Dagger factory for the detail presenter. Each get builds a new presenter from the activity and
 * StringProvider that the providers give at that moment, then runs the members injector on it
 * before returning it.
 */
package com.calrebex.myvector.ui.directory.detail;

import com.calrebex.myvector.utils.StringProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a presenter from the activity and string providers, then applies the members injector
 * to it before returning it.
 */
public final class DirectoryDetailPresenterFactory implements Factory<DirectoryDetailPresenter> {
    private final MembersInjector<DirectoryDetailPresenter> membersInjector;
    private final Provider<DirectoryDetailActivity> activityProvider;
    private final Provider<StringProvider> stringProvider;

    private DirectoryDetailPresenterFactory(
            MembersInjector<DirectoryDetailPresenter> membersInjector,
            Provider<DirectoryDetailActivity> activityProvider,
            Provider<StringProvider> stringProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument is kept and
        // fails on the first get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert stringProvider != null;
        this.stringProvider = stringProvider;
    }

    /**
     * The constructor is private, so create is the only way to build a factory.
     */
    public static Factory<DirectoryDetailPresenter> create(
            MembersInjector<DirectoryDetailPresenter> membersInjector,
            Provider<DirectoryDetailActivity> activityProvider,
            Provider<StringProvider> stringProvider) {
        return new DirectoryDetailPresenterFactory(membersInjector, activityProvider, stringProvider);
    }

    @Override
    public DirectoryDetailPresenter get() {
        // injectMembers applies the injector to the new presenter and returns that same instance.
        // Constructor-set fields such as resourceHelper are already in place before member
        // injection runs.
        return MembersInjectors.injectMembers(membersInjector,
                new DirectoryDetailPresenter(activityProvider.get(), stringProvider.get()));
    }
}
