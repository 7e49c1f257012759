/*
 * Builds a ProfilePresenter by pulling each constructor argument from its own provider every time
 * get is called. It then runs presenterMembersInjector on the new instance to fill any injectable
 * fields, so the presenter is fully set up before it is returned.
 */
package com.calrebex.myvector.ui.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.calrebex.myvector.domain.forwarding.FileLoader;
import com.calrebex.myvector.domain.forwarding.ItemsLoader;
import com.calrebex.myvector.domain.forwarding.ListLoader;
import com.calrebex.myvector.utils.StringProvider;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
    /**
     * Runs after construction and sets fields the constructor does not take.
     */
    private final MembersInjector<ProfilePresenter> presenterMembersInjector;
    private final Provider<ProfileActivity> activityProvider;
    /**
     * useCaseProvider supplies the loader used for fetching the profile, and updateUseCaseProvider
     * supplies the one used for saving fields.
     */
    private final Provider<ListLoader> useCaseProvider;
    private final Provider<ItemsLoader> updateUseCaseProvider;
    private final Provider<FileLoader> imageUseCaseProvider;
    private final Provider<StringProvider> resourceHelperProvider;

    private ProfilePresenter_Factory(MembersInjector<ProfilePresenter> presenterMembersInjector, Provider<ProfileActivity> activityProvider, Provider<ListLoader> useCaseProvider, Provider<ItemsLoader> updateUseCaseProvider, Provider<FileLoader> imageUseCaseProvider, Provider<StringProvider> resourceHelperProvider) {
        // Null providers are rejected only when assertions are enabled. With assertions off, a
        // null provider surfaces in get as a NullPointerException.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
        assert updateUseCaseProvider != null;
        this.updateUseCaseProvider = updateUseCaseProvider;
        assert imageUseCaseProvider != null;
        this.imageUseCaseProvider = imageUseCaseProvider;
        assert resourceHelperProvider != null;
        this.resourceHelperProvider = resourceHelperProvider;
    }

    /**
     * The only way to build the factory, because the constructor is private. Arguments keep the
     * order of the constructor's parameters.
     */
    public static Factory<ProfilePresenter> create(MembersInjector<ProfilePresenter> presenterMembersInjector, Provider<ProfileActivity> activityProvider, Provider<ListLoader> useCaseProvider, Provider<ItemsLoader> updateUseCaseProvider, Provider<FileLoader> imageUseCaseProvider, Provider<StringProvider> resourceHelperProvider) {
        return new ProfilePresenter_Factory(presenterMembersInjector, activityProvider, useCaseProvider, updateUseCaseProvider, imageUseCaseProvider, resourceHelperProvider);
    }

    @Override
    public final ProfilePresenter get() {
        // Each call creates a new presenter. Arguments are resolved in the constructor's parameter
        // order, and injectMembers returns the same presenter after filling its fields.
        return MembersInjectors.injectMembers(presenterMembersInjector, new ProfilePresenter(activityProvider.get(), this.useCaseProvider.get(), this.updateUseCaseProvider.get(), this.imageUseCaseProvider.get(), this.resourceHelperProvider.get()));
    }
}
