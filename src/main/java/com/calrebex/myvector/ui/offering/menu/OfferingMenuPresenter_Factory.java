/*
 * Builds a new OfferingMenuPresenter on each get call from the current provider values for the
 * view and the use case. The presenter then goes through the members injector before it is
 * returned.
 */
package com.calrebex.myvector.ui.offering.menu;

import com.calrebex.myvector.domain.gateway.Submitter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferingMenuPresenter_Factory implements Factory<OfferingMenuPresenter> {
  private final MembersInjector<OfferingMenuPresenter> membersInjector;
  private final Provider<OfferingMenuView> viewProvider;
  private final Provider<Submitter> useCaseProvider;

  private OfferingMenuPresenter_Factory(
      MembersInjector<OfferingMenuPresenter> membersInjector,
      Provider<OfferingMenuView> viewProvider,
      Provider<Submitter> useCaseProvider) {
    // Null providers fail here only when Java assertions are enabled; otherwise they are stored
    // and throw later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final OfferingMenuPresenter get() {
    return
        dagger.internal.MembersInjectors.injectMembers(
            membersInjector,
            new OfferingMenuPresenter(viewProvider.get(), useCaseProvider.get())
        );
  }

  /**
   * Static entry point; the private constructor leaves create as the only way to build the
   * factory.
   */
  public static Factory<OfferingMenuPresenter> create(
      MembersInjector<OfferingMenuPresenter> membersInjector,
      Provider<OfferingMenuView> viewProvider,
      Provider<Submitter> useCaseProvider) {
    return new OfferingMenuPresenter_Factory(membersInjector, viewProvider, useCaseProvider);
  }
}
