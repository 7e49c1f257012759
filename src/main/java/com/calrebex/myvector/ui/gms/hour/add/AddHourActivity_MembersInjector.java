/*
 * Fills an AddHourActivity's injected fields from two Dagger providers. create wraps the providers
 * in an injector. injectMembers hands the app provider to the base-activity injector, then stores
 * a presenter taken from the presenter provider.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import javax.inject.Provider;

import com.calrebex.myvector.App;
import com.calrebex.myvector.ui.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

public final class AddHourActivity_MembersInjector implements MembersInjector<AddHourActivity> {
    private final Provider<App> appProvider;
    private final Provider<AddHourPresenter> presenterProvider;

    /**
     * Private, so instances come only through create.
     */
    private AddHourActivity_MembersInjector(Provider<App> appProvider, Provider<AddHourPresenter> presenterProvider) {
        assert appProvider != null;
        this.appProvider = appProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AddHourActivity> create(Provider<App> appProvider, Provider<AddHourPresenter> presenterProvider) {
        return new AddHourActivity_MembersInjector(appProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AddHourActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityMembersInjector.injectApp(instance, appProvider);
        // get() is called on each injection, so whether activities share a presenter depends on
        // how the provider is bound.
        instance.presenter = presenterProvider.get();
    }
}
