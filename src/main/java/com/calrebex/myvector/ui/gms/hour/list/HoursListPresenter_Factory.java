/*
 * Builds a new HoursListPresenter on every get call. It passes the activity, query service,
 * command service, preference store and string provider, each taken from its provider, to the
 * presenter's constructor. It then runs the members injector over the new object before returning
 * it. The six inputs are given once to create and held in final fields. Because get calls each
 * provider at that moment, every provider must be able to supply a value whenever a presenter is
 * requested.
 */
package com.calrebex.myvector.ui.gms.hour.list;

import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.utils.StringProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HoursListPresenter_Factory implements Factory {
    private final MembersInjector<HoursListPresenter> membersInjector;
    private final Provider<HoursListActivity> activityProvider;
    private final Provider<DetailService> queryUseCaseProvider;
    private final Provider<RegistrationService> commandUseCaseProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<StringProvider> resourcesProvider;

    private HoursListPresenter_Factory(MembersInjector<HoursListPresenter> membersInjector, Provider<HoursListActivity> activityProvider, Provider<DetailService> queryUseCaseProvider, Provider<RegistrationService> commandUseCaseProvider, Provider<PreferenceStore> preferencesProvider, Provider<StringProvider> resourcesProvider) {
        // These asserts check arguments only when assertions are enabled, so otherwise a null
        // input shows up only once get uses it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert queryUseCaseProvider != null;
        this.queryUseCaseProvider = queryUseCaseProvider;
        assert commandUseCaseProvider != null;
        this.commandUseCaseProvider = commandUseCaseProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
        assert resourcesProvider != null;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public final Object get() {
        // The providers are called in constructor-parameter order: activity, query service,
        // command service, preferences, resources. The members injector then fills any remaining
        // members of the new presenter, which is what get returns.
        return MembersInjectors.injectMembers(this.membersInjector, new HoursListPresenter(activityProvider.get(), queryUseCaseProvider.get(), commandUseCaseProvider.get(), preferencesProvider.get(), resourcesProvider.get()));
    }

    /**
     * The only way to build this factory, since its constructor is private.
     */
    public static Factory<HoursListPresenter> create(MembersInjector<HoursListPresenter> membersInjector, Provider<HoursListActivity> activityProvider, Provider<DetailService> queryUseCaseProvider, Provider<RegistrationService> commandUseCaseProvider, Provider<PreferenceStore> preferencesProvider, Provider<StringProvider> resourcesProvider) {
        return new HoursListPresenter_Factory(membersInjector, activityProvider, queryUseCaseProvider, commandUseCaseProvider, preferencesProvider, resourcesProvider);
    }
}
