/*
 * Dagger factory that builds a new AppHolder on each get() and runs the supplied members injector
 * on it, so the holder's app field is set before it is returned.
 */
package com.calrebex.myvector.di2;

public final class AppHolderFactory implements dagger.internal.Factory<AppHolder> {

	private final dagger.MembersInjector<AppHolder> membersInjector;

	private AppHolderFactory(dagger.MembersInjector<AppHolder> paramMembersInjector) {
		// The null check runs only when the JVM has assertions enabled.
		assert ((paramMembersInjector != null));
		this.membersInjector = paramMembersInjector;
	}

	public static dagger.internal.Factory<AppHolder> create(dagger.MembersInjector<AppHolder> paramMembersInjector) {
		return new AppHolderFactory(paramMembersInjector);
	}

	@Override
	public final AppHolder get() {
		return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AppHolder());
	}


}
