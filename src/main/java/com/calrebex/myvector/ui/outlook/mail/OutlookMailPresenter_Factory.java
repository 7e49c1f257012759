/*
 * Creates a fresh OutlookMailPresenter on each get call by passing the activity from
 * activityProvider to the constructor, then running membersInjector on the new object. Nothing is
 * cached, so two get calls give two presenters.
 */
package com.calrebex.myvector.ui.outlook.mail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OutlookMailPresenter_Factory implements Factory<OutlookMailPresenter> {
  private final MembersInjector<OutlookMailPresenter> membersInjector;
  private final Provider<OutlookMailActivity> activityProvider;

  private OutlookMailPresenter_Factory(MembersInjector<OutlookMailPresenter> membersInjector, Provider<OutlookMailActivity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public OutlookMailPresenter get() {  
    // The constructed presenter, after member injection, is the object returned.
    return MembersInjectors.injectMembers(membersInjector, new OutlookMailPresenter(activityProvider.get()));
  }

  public static Factory<OutlookMailPresenter> create(MembersInjector<OutlookMailPresenter> membersInjector, Provider<OutlookMailActivity> activityProvider) {  
      return new OutlookMailPresenter_Factory(membersInjector, activityProvider);
  }
}
