/*
 * Creates a fresh PasswordPresenter on each get call by passing the activity from activityProvider
 * to the constructor, then running membersInjector on it. Nothing is cached, so two get calls give
 * two presenters.
 */
package com.calrebex.myvector.ui.password;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordPresenter_Factory implements Factory<PasswordPresenter> {
  private final MembersInjector<PasswordPresenter> membersInjector;
  private final Provider<PasswordActivity> activityProvider;

  private PasswordPresenter_Factory(MembersInjector<PasswordPresenter> membersInjector, Provider<PasswordActivity> activityProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public PasswordPresenter get() {  
    return MembersInjectors.injectMembers(membersInjector, new PasswordPresenter(activityProvider.get()));
  }

  public static Factory<PasswordPresenter> create(MembersInjector<PasswordPresenter> membersInjector, Provider<PasswordActivity> activityProvider) {  
      return new PasswordPresenter_Factory(membersInjector, activityProvider);
  }
}
