/*
 * Fills the two package-visible fields of App from providers. injectMembers asks each provider
 * once per injection, so every App receives whatever the providers return at that moment. create
 * is the only way to obtain an instance because the constructor is private. Null providers are
 * caught by the assertions only when assertions are enabled.
 */
package com.calrebex.myvector;

import com.calrebex.myvector.di2.AppHolder;
import com.calrebex.myvector.storage.PreferenceStore;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppMembersInjector implements MembersInjector<App> {
    private final Provider<AppHolder> appModuleProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private AppMembersInjector(Provider<AppHolder> appHolderProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        assert appHolderProvider != null;
        appModuleProvider = appHolderProvider;
        assert preferenceStoreProvider != null;
        preferencesProvider = preferenceStoreProvider;
    }
    public static MembersInjector<App> create(Provider<AppHolder> appHolderProvider, Provider<PreferenceStore> preferenceStoreProvider) {
        return new AppMembersInjector(appHolderProvider, preferenceStoreProvider);
    }
    /**
     * A null App fails fast with a NullPointerException before any provider is asked.
     */
    @Override
    public final void injectMembers(App app) {
        if (app == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            app.appModule = appModuleProvider.get();
            app.preferences = preferencesProvider.get();
        }
    }
}
