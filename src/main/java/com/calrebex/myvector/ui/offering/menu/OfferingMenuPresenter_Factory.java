package com.calrebex.myvector.ui.offering.menu;

import com.calrebex.myvector.domain.gateway.Submitter;

/**
 * Builds a presenter from the view and use-case providers, then passes it with membersInjector.
 */
public final class OfferingMenuPresenter_Factory implements a.a.a_2<OfferingMenuPresenter> {
  private final a.a_2<OfferingMenuPresenter> membersInjector;
  private final javax.a.a_2<OfferingMenuView> viewProvider;
  private final javax.a.a_2<Submitter> useCaseProvider;

  private OfferingMenuPresenter_Factory(
      a.a_2<OfferingMenuPresenter> membersInjector,
      javax.a.a_2<OfferingMenuView> viewProvider,
      javax.a.a_2<Submitter> useCaseProvider) {
    // These checks run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public final OfferingMenuPresenter a() {
    // Each call creates a new presenter.
    return
        a.a.b_2.a(
            membersInjector,
            new OfferingMenuPresenter(viewProvider.a(), useCaseProvider.a())
        );
  }

  public static a.a.a_2<OfferingMenuPresenter> create(
      a.a_2<OfferingMenuPresenter> membersInjector,
      javax.a.a_2<OfferingMenuView> viewProvider,
      javax.a.a_2<Submitter> useCaseProvider) {
    return new OfferingMenuPresenter_Factory(membersInjector, viewProvider, useCaseProvider);
  }
}
