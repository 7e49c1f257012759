package com.calrebex.myvector.ui.offering.menu;

/**
 * Fills the fragment's presenter field from presenterProvider.
 */
public final class OfferingMenuFragment_MembersInjector implements a.a_2<OfferingMenuFragment> {
  private final javax.a.a_2<OfferingMenuPresenter> presenterProvider;

  private OfferingMenuFragment_MembersInjector(javax.a.a_2<OfferingMenuPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static a.a_2<OfferingMenuFragment> create(
      javax.a.a_2<OfferingMenuPresenter> presenterProvider) {
    return new OfferingMenuFragment_MembersInjector(presenterProvider);
  }

  @Override
  public final void a(OfferingMenuFragment instance) {
    // A null fragment throws instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.a();
  }
}
