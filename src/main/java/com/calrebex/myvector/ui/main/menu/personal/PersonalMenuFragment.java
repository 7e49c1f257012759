/*
 * Builds the personal menu screen as an animated list of three launcher entries.
 * AnimatedMenuFragment drives the screen and asks the overrides for the layout id, presenter,
 * items, container and RecyclerView. The constructor creates the presenter up front so
 * getPresenter never returns null. The view fields are filled by the companion binding class after
 * inflation. onViewCreated is overridden here but keeps the inherited behaviour unchanged.
 */
package com.calrebex.myvector.ui.main.menu.personal;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calrebex.myvector.R;
import com.calrebex.myvector.di.MainActivitySubcomponent;
import com.calrebex.myvector.model.VectorItemMenu;
import com.calrebex.myvector.model.launcher.AppLauncher;
import com.calrebex.myvector.ui.base.AnimatedMenuFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.util.ArrayList;

public class PersonalMenuFragment extends AnimatedMenuFragment implements PersonalMenuView {

  private PersonalMenuPresenter presenter;

  @BindView(R.id.rv_personal_menu) RecyclerView rvPersonalMenu;
  @BindView(R.id.fragment_container) RelativeLayout rlContainer;

  public PersonalMenuFragment() {
    super();
    this.presenter = new PersonalMenuPresenter(this);
  }

  /**
   * Requests a MainActivitySubcomponent from the host and injects this fragment; any other
   * component type breaks the cast.
   */
  @Override protected final void initialize() {
    ((MainActivitySubcomponent) getComponent(MainActivitySubcomponent.class)).inject(this);
  }

  @Override protected final ViewBoundPresenter getPresenter() {
    return presenter;
  }

  @Override protected final int getLayoutId() {
    return R.layout.fragment_personal_menu;
  }

  @Override protected final void setupMenuItems() {
    // A new list on each call keeps exactly three entries, so repeated setup cannot stack
    // duplicates.
    items = new ArrayList<>();
    items.add(new VectorItemMenu(getString(R.string.menu_item_time_imputation), R.drawable.menu_bg_time_imputation,
            AppLauncher.OPEN_TIME_IMPUTATION));
    items.add(new VectorItemMenu(getString(R.string.menu_item_expense_imputation),
            R.drawable.menu_bg_expense_imputation, AppLauncher.OPEN_EXPENSE_IMPUTATION));
    items.add(new VectorItemMenu(getString(R.string.menu_item_profile), R.drawable.menu_bg_profile, AppLauncher.OPEN_PROFILE));
  }

  @Override protected final RelativeLayout getMenuContainer() {
    return rlContainer;
  }

  @Override public final RecyclerView getRecyclerView() {
    return rvPersonalMenu;
  }

  /**
   * Only delegates; the super call has to stay so the base class still handles the created view.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

}
