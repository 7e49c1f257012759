/*
 * Supplies App instances for Dagger. Each get() constructs a new App, runs the given members
 * injector on it to fill its fields, and returns that instance.
 */
package com.calrebex.myvector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AppFactory implements Factory {
    private final MembersInjector<App> appProvider;
    private AppFactory(MembersInjector<App> membersInjector) {
        assert membersInjector != null;
        appProvider = membersInjector;
    }
    public static Factory<App> create(MembersInjector<App> membersInjector) {
        return new AppFactory(membersInjector);
    }
    @Override
    public final Object get() {
        return MembersInjectors.injectMembers(appProvider, new App());
    }
}
