/*
 * Fills the injectable fields of a ProfileActivity from three providers: the base-class App field
 * through BaseActivityMembersInjector, then presenter and photoHelper. Instances are built only
 * through create, because the constructor is private.
 */
package com.calrebex.myvector.ui.profile;

import dagger.MembersInjector;

import com.calrebex.myvector.App;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
    private final Provider<ProfilePresenter> presenterProvider;
    private final Provider<S3TransferManager> repositoryProvider;
    private final Provider<App> appProvider;

    private ProfileActivity_MembersInjector(Provider<App> appProvider, Provider<ProfilePresenter> presenterProvider, Provider<S3TransferManager> repositoryProvider) {
        // The asserts reject null providers only when assertions are enabled; otherwise a null
        // provider fails later, inside injectMembers.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ProfileActivity> create(Provider<App> appProvider, Provider<ProfilePresenter> presenterProvider, Provider<S3TransferManager> repositoryProvider) {
        return new ProfileActivity_MembersInjector(appProvider, presenterProvider, repositoryProvider);
    }

    @Override
    public final void injectMembers(ProfileActivity activity) {
        // A null activity fails at once, before any field is touched, so an activity is never left
        // partly injected.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivityMembersInjector.injectApp(activity, this.appProvider);
            // Each get() may return a new or a shared instance, depending on how the provider was
            // scoped when it was built.
            activity.presenter = presenterProvider.get();
            // photoHelper takes the S3TransferManager held in the field named repositoryProvider.
            activity.photoHelper = repositoryProvider.get();
        }
    }
}
