/*
 * Dagger members injector that fills an existing AppHolder's app field from an App provider;
 * AppHolderFactory calls it right after it constructs a holder.
 */
package com.calrebex.myvector.di2;

import com.calrebex.myvector.App;

public final class AppHolderMembersInjector implements dagger.MembersInjector<AppHolder> {

	private final javax.inject.Provider<App> appProvider;

	private AppHolderMembersInjector(javax.inject.Provider<App> paramProvider) {
		assert ((paramProvider != null));
		this.appProvider = paramProvider;
	}

	public static dagger.MembersInjector<AppHolder> create(javax.inject.Provider<App> paramProvider) {
		return new AppHolderMembersInjector(paramProvider);
	}

	@Override
	public final void injectMembers(AppHolder paramAppHolder) {
		if (paramAppHolder == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The provider is asked on every injection, so whether holders share one App depends on
		// how that provider was built.
		paramAppHolder.app = appProvider.get();
	}


}
