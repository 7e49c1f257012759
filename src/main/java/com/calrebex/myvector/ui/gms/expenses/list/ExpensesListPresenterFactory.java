/*
 * Builds expenses list presenters on request: each get call takes one value from every provider,
 * passes them to the presenter's constructor in its parameter order, then runs the members
 * injector on the new instance before returning it. Instances of this factory come only through
 * the static create method, since the constructor is private. Every get constructs a new presenter
 * and calls get on each of the seven providers again.
 */
package com.calrebex.myvector.ui.gms.expenses.list;

import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.domain.service2.SessionHandler;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.utils.StringProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ExpensesListPresenterFactory implements Factory {
  /**
   * Applied after construction to fill any injected fields of the presenter that the constructor
   * does not set.
   */
  private final MembersInjector<ExpensesListPresenter> membersInjector;

  private final Provider<ExpensesListActivity> activityProvider;

  private final Provider<ActionService> imputationServiceProvider;

  private final Provider<RegistrationService> serviceExecutorProvider;

  private final Provider<SessionHandler> expenseUseCaseProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<StringProvider> resourceProvider;

  private final Provider<UploadService> userSessionProvider;

  private ExpensesListPresenterFactory(
      MembersInjector<ExpensesListPresenter> membersInjector,
      Provider<ExpensesListActivity> activityProvider,
      Provider<ActionService> imputationServiceProvider,
      Provider<RegistrationService> serviceExecutorProvider,
      Provider<SessionHandler> expenseUseCaseProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<StringProvider> resourceProvider,
      Provider<UploadService> userSessionProvider) {
    // These checks take effect only when assertions are enabled in the JVM; each provider is then
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert imputationServiceProvider != null;
    this.imputationServiceProvider = imputationServiceProvider;
    assert serviceExecutorProvider != null;
    this.serviceExecutorProvider = serviceExecutorProvider;
    assert expenseUseCaseProvider != null;
    this.expenseUseCaseProvider = expenseUseCaseProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert resourceProvider != null;
    this.resourceProvider = resourceProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public final Object get() {
    // The get calls follow the constructor's parameter order: activity, action service,
    // registration service, session handler, preference store, string provider, upload service.
    // The result is cast to the presenter type but returned as Object, because this class
    // implements the raw Factory interface.
    return (ExpensesListPresenter)
        MembersInjectors.injectMembers(
            membersInjector,
            new ExpensesListPresenter(
                activityProvider.get(),
                imputationServiceProvider.get(),
                serviceExecutorProvider.get(),
                expenseUseCaseProvider.get(),
                preferencesProvider.get(),
                resourceProvider.get(),
                userSessionProvider.get()));
  }

  /**
   * Typed entry point; the raw-typed instance built by the private constructor is returned as a
   * Factory of ExpensesListPresenter.
   */
  public static Factory<ExpensesListPresenter> create(
      MembersInjector<ExpensesListPresenter> membersInjector,
      Provider<ExpensesListActivity> activityProvider,
      Provider<ActionService> imputationServiceProvider,
      Provider<RegistrationService> serviceExecutorProvider,
      Provider<SessionHandler> expenseUseCaseProvider,
      Provider<PreferenceStore> preferencesProvider,
      Provider<StringProvider> resourceProvider,
      Provider<UploadService> userSessionProvider) {
    return new ExpensesListPresenterFactory(
        membersInjector,
        activityProvider,
        imputationServiceProvider,
        serviceExecutorProvider,
        expenseUseCaseProvider,
        preferencesProvider,
        resourceProvider,
        userSessionProvider);
  }
}
