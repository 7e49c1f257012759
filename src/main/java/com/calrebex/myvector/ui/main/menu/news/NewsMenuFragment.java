/*
 * Builds the news menu screen as an animated list of four launcher entries. The inherited
 * AnimatedMenuFragment flow pulls the layout id, presenter, items, container and RecyclerView from
 * the overrides here. The presenter is built in the constructor, before any lifecycle callback can
 * reach it through getPresenter. The RecyclerView and container fields are assigned by the
 * companion binding class only after inflation, so the getters return null before that point.
 */
package com.calrebex.myvector.ui.main.menu.news;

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

public class NewsMenuFragment extends AnimatedMenuFragment implements NewsMenuView {

  private NewsMenuPresenter presenter;

  @BindView(R.id.rv_news_menu) RecyclerView rvNews;
  @BindView(R.id.fragment_container) RelativeLayout rlContainer;

  public NewsMenuFragment() {
    super();
    this.presenter = new NewsMenuPresenter(this);
  }

  /**
   * The cast to MainActivitySubcomponent throws if the host supplies a different component type.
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
    // Replacing the list rather than adding to it keeps the count at four however often the base
    // class calls this method.
    items = new ArrayList<>();
    items.add(new VectorItemMenu(getString(R.string.menu_item_lynda), R.drawable.menu_bg_lynda, AppLauncher.OPEN_LYNDA));
    items.add(new VectorItemMenu(getString(R.string.menu_item_news), R.drawable.menu_bg_news, AppLauncher.OPEN_CORPORATE_NEWS));
    items.add(new VectorItemMenu(getString(R.string.menu_item_offering), R.drawable.menu_bg_offering, AppLauncher.OPEN_OFFERING));
    items.add(new VectorItemMenu(getString(R.string.menu_item_radar), R.drawable.menu_bg_radar, AppLauncher.OPEN_RADAR));
  }

  @Override protected final RelativeLayout getMenuContainer() {
    return rlContainer;
  }

  @Override public final RecyclerView getRecyclerView() {
    return rvNews;
  }

}
