/*
 * Presenter for the offering detail screen; binds its view through the base class and holds an
 * injected AcfPost.
 */
package com.calrebex.myvector.ui.offering.detail;

import com.calrebex.myvector.model.AcfPost;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import javax.inject.Inject;

public final class OfferingDetailPresenter extends ViewBoundPresenter<OfferingDetailView> {
  @Inject
  AcfPost repository;

  public OfferingDetailPresenter(OfferingDetailView view) {
    super(view);
  }
}
