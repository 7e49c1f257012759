/*
 * Builds the corporate menu screen as an animated list of three launcher entries. The inherited
 * AnimatedMenuFragment flow asks this class for its layout id, presenter, item list, container and
 * RecyclerView, and each override supplies one of them. The presenter is created in the
 * constructor, so it already exists when any lifecycle callback reads it through getPresenter. The
 * two view fields stay null until the companion binding class fills them after the layout is
 * inflated.
 */
package com.calrebex.myvector.ui.main.menu.corporate;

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

public class CorporateMenuFragment extends AnimatedMenuFragment implements CorporateMenuView {

  private CorporateMenuPresenter presenter;

  @BindView(R.id.rv_corporate_menu) RecyclerView rvCorporateMenu;
  @BindView(R.id.fragment_container) RelativeLayout rlContainer;

  public CorporateMenuFragment() {
    super();
    this.presenter = new CorporateMenuPresenter(this);
  }

  /**
   * Injects dependencies through the host's component; the cast fails with a ClassCastException if
   * that component is not a MainActivitySubcomponent.
   */
  @Override protected final void initialize() {
    ((MainActivitySubcomponent) getComponent(MainActivitySubcomponent.class)).inject(this);
  }

  @Override protected final ViewBoundPresenter getPresenter() {
    return presenter;
  }

  @Override protected final int getLayoutId() {
    return R.layout.fragment_corporate_menu;
  }

  @Override
  protected final void setupMenuItems() {
    // Assigns a fresh list instead of appending, so a second call still leaves exactly three
    // entries, each pairing a label, a background drawable and a launcher action.
    items = new ArrayList<>();
    items.add(new VectorItemMenu(getString(R.string.menu_item_chat), R.drawable.menu_bg_chat, AppLauncher.OPEN_VECTORTALK));
    items.add(new VectorItemMenu(getString(R.string.menu_item_email), R.drawable.menu_bg_mail, AppLauncher.OPEN_EMAIL));
    items.add(new VectorItemMenu(getString(R.string.menu_item_vector_share), R.drawable.menu_bg_vector_share, AppLauncher.OPEN_ROCKETCHAT));

  }

  @Override protected final RelativeLayout getMenuContainer() {
    return rlContainer;
  }

  @Override public final RecyclerView getRecyclerView() {
    return rvCorporateMenu;
  }

}
