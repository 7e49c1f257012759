/*
 * Fills a HoursListActivity's injected state: first the app instance, through
 * BaseActivityMembersInjector, then the presenter field from its provider. Instances can only be
 * made through create, which hands both providers to the private constructor.
 */
package com.calrebex.myvector.ui.gms.hour.list;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HoursListActivity_MembersInjector implements MembersInjector {
    private final Provider<App> appProvider;
    private final Provider<HoursListPresenter> presenterProvider;

    private HoursListActivity_MembersInjector(Provider<App> appProvider, Provider<HoursListPresenter> presenterProvider) {
        // Asserts run only when the JVM enables them, so otherwise a null provider is not caught
        // here.
        assert appProvider != null;
        this.appProvider = appProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public final void injectMembers(final Object instance) {
        // A null target fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class members are filled before the presenter. The cast assumes the instance is
            // a HoursListActivity and throws ClassCastException for any other type.
            BaseActivityMembersInjector.injectApp((HoursListActivity) instance, this.appProvider);
            ((HoursListActivity)instance).presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<HoursListActivity> create(Provider<App> appProvider, Provider<HoursListPresenter> presenterProvider) {
        return new HoursListActivity_MembersInjector(appProvider, presenterProvider);
    }
}
