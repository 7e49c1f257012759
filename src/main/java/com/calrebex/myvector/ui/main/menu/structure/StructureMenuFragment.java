/*
 * Builds the structure menu screen as an animated list of two launcher entries. It inflates the
 * same layout resource and binds the same RecyclerView id as the news menu, so the two screens
 * differ only in their entries. The presenter is created in the constructor for getPresenter. The
 * view fields are set by the companion binding class after inflation.
 */
package com.calrebex.myvector.ui.main.menu.structure;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calrebex.myvector.R;
import com.calrebex.myvector.di.MainActivitySubcomponent;
import com.calrebex.myvector.model.VectorItemMenu;
import com.calrebex.myvector.model.launcher.AppLauncher;
import com.calrebex.myvector.ui.base.AnimatedMenuFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.util.ArrayList;

public class StructureMenuFragment extends AnimatedMenuFragment implements StructureMenuView {

  private StructureMenuPresenter presenter;

  @BindView(R.id.rv_news_menu) RecyclerView rvNews;
  @BindView(R.id.fragment_container) RelativeLayout rlContainer;

  public StructureMenuFragment() {
    super();
    this.presenter = new StructureMenuPresenter(this);
  }

  /**
   * The cast requires the host's component to be a MainActivitySubcomponent.
   */
  @Override protected final void initialize() {
    ((MainActivitySubcomponent) getComponent(MainActivitySubcomponent.class)).inject(this);
  }

  @Override protected final ViewBoundPresenter getPresenter() {
    return presenter;
  }

  @Override protected final int getLayoutId() {
    return R.layout.fragment_news_menu;
  }

  @Override
  protected final void setupMenuItems() {
    // Assigns a fresh two-entry list, so repeated calls never grow it.
    items = new ArrayList<>();
    items.add(new VectorItemMenu(getString(R.string.menu_item_agenda), R.drawable.menu_bg_agenda, AppLauncher.OPEN_AGENDA));
    items.add(new VectorItemMenu(getString(R.string.menu_item_directory), R.drawable.menu_bg_directory, AppLauncher.OPEN_DIRECTORY));

  }

  @Override protected final RelativeLayout getMenuContainer() {
    return rlContainer;
  }

  @Override public final RecyclerView getRecyclerView() {
    return rvNews;
  }

}
