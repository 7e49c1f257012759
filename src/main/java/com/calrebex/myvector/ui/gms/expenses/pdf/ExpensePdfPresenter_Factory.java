/*
 * Supplies PDF presenters. Each get builds a new presenter for the activity that the provider
 * returns, then runs the presenter's members injector on it before returning it.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpensePdfPresenter_Factory implements Factory<ExpensePdfPresenter> {
  private final MembersInjector<ExpensePdfPresenter> presenterInjector;

  private final Provider<ExpensePdfActivity> activityProvider;

  private ExpensePdfPresenter_Factory(MembersInjector<ExpensePdfPresenter> presenterInjector, Provider<ExpensePdfActivity> activityProvider) {
    // Both dependencies are checked only when assertions are enabled.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExpensePdfPresenter get() {
    return MembersInjectors.injectMembers(
        presenterInjector, new ExpensePdfPresenter(activityProvider.get()));
  }

  /**
   * This static method is the only way to create the factory, since the constructor is private.
   */
  public static Factory<ExpensePdfPresenter> create(
      MembersInjector<ExpensePdfPresenter> presenterInjector, Provider<ExpensePdfActivity> activityProvider) {
    return new ExpensePdfPresenter_Factory(presenterInjector, activityProvider);
  }
}
