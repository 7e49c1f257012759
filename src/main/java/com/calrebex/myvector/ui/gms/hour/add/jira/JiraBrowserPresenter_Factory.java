/*
 * Creates a new JiraBrowserPresenter on each get call. The activity and ReportService come from
 * their providers, and the presenter passes through membersInjector before it is returned.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira;

import com.calrebex.myvector.domain.service2.ReportService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class JiraBrowserPresenter_Factory implements Factory<JiraBrowserPresenter> {
  private final MembersInjector<JiraBrowserPresenter> membersInjector;
  private final Provider<JiraBrowserActivity> activityProvider;
  private final Provider<ReportService> dataManagerProvider;

  /**
   * The constructor is private and create is the entry point; the asserts reject null providers
   * only when assertions are enabled.
   */
  private JiraBrowserPresenter_Factory(MembersInjector<JiraBrowserPresenter> membersInjector,
                                       Provider<JiraBrowserActivity> activityProvider,
                                       Provider<ReportService> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public JiraBrowserPresenter get() {
    // Constructor arguments are fetched again on every call, so each presenter gets whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        membersInjector,
        new JiraBrowserPresenter(activityProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<JiraBrowserPresenter> create(
      MembersInjector<JiraBrowserPresenter> membersInjector,
      Provider<JiraBrowserActivity> activityProvider,
      Provider<ReportService> dataManagerProvider) {
    return new JiraBrowserPresenter_Factory(membersInjector, activityProvider, dataManagerProvider);
  }
}
