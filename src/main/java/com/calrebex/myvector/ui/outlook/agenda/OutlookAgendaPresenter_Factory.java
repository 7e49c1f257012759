/*
 * Supplies OutlookAgendaPresenter instances. get() takes the activity from its provider, builds
 * the presenter with it and passes the result through the members injector before returning it.
 */
package com.calrebex.myvector.ui.outlook.agenda;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OutlookAgendaPresenter_Factory implements Factory<OutlookAgendaPresenter> {
  private final MembersInjector<OutlookAgendaPresenter> membersInjector;
  private final Provider<OutlookAgendaActivity> activityProvider;

  private OutlookAgendaPresenter_Factory(MembersInjector<OutlookAgendaPresenter> membersInjector, Provider<OutlookAgendaActivity> activityProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null argument is stored and
    // fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutlookAgendaPresenter get() {
    // A new presenter is built on every call, so nothing here shares instances between calls.
    return MembersInjectors.injectMembers(membersInjector, new OutlookAgendaPresenter(activityProvider.get()));
  }

  /**
   * The constructor is private, so this is the only way to obtain the factory.
   */
  public static Factory<OutlookAgendaPresenter> create(MembersInjector<OutlookAgendaPresenter> membersInjector, Provider<OutlookAgendaActivity> activityProvider) {
      return new OutlookAgendaPresenter_Factory(membersInjector, activityProvider);
  }
}
