/*
 * Hosts the offering screen: a collapsing app bar with a section title sits over a nested scroll
 * view, and that view's frame holds OfferingMenuFragment, which opens news and detail fragments.
 * initViews builds the OfferingComponent and injects the presenter. onCreate sets up the toolbar,
 * puts the menu fragment in place and registers this activity for app bar offset changes. openNews
 * and onDetailOpened save the current bar offset and scroll position before the next layer opens,
 * and onBackPressed restores the saved pair for the layer being left. onOffsetChanged tracks the
 * offset and switches the title between wrapped text and one ellipsized line.
 */
package com.calrebex.myvector.ui.offering;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.OfferingActivitySubcomponent;
import com.calrebex.myvector.di.OfferingComponent;
import com.calrebex.myvector.di.module.OfferingActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.offering.menu.OfferingMenuFragment;
import com.calrebex.myvector.ui.offering.news.OfferingNewsFragment;

import java.util.List;

import dagger.internal.Preconditions;

public class OfferingActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
		OfferingView, OfferingMenuFragment.OnMenuInteractionListener, OfferingNewsFragment
		.OnNewsItemSelectedListener {

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.fl_offering_container)
	FrameLayout fragmentContainer;

	@BindView(R.id.appbar)
	AppBarLayout barLayout;

	@BindView(R.id.tv_section_title)
	TextView tvSectionTitle;

	@BindView(R.id.nsv_offering)
	NestedScrollView nsvOffering;

	/**
	 * Created in onCreate. onBackPressed reads its newsFragment and that fragment's detailFragment
	 * to decide which saved position to restore, so it must be set before any back press.
	 */
	OfferingMenuFragment menuFragment;

	/**
	 * Built in initViews and returned by getComponent. Its declared type is the subcomponent that
	 * OfferingDetailFragment casts to when it injects itself.
	 */
	private OfferingActivitySubcomponent component;

	// Estado de la vista de la cabecera del listado
	private int sectionState = SectionState.IDLE;

	// Posicion de los elementos del listado y noticias
	private int menuScrollY = 0, newsScrollY = 0, currentOffset = 0, menuAppBarOffset = 0,
			newsAppBarOffset = 0;

	/**
	 * createPresenter returns this field as it is, so it only holds a presenter after initViews
	 * has run the injection.
	 */
	OfferingPresenter presenter;

	/**
	 * Static, so every instance of the activity shares these flags and they outlive the activity.
	 * OfferingDetailFragment.onPause clears newsVisible.
	 */
	private static Boolean offeringsVisible = false, newsVisible = false;

	/**
	 * Contrato de los posibles estados de la cabecera
	 */
	public final static class SectionState {
		/**
		 * These are three distinct codes, and onOffsetChanged sets sectionState to one of them on
		 * every callback.
		 */
		public final static int EXPANDED = 1, COLLAPSED = 2, IDLE = 3;
		private final static int[] VALUES = {
				EXPANDED, COLLAPSED, IDLE
		};
	}

	/**
	 * Establece si el listado ha estado visible o no
	 *
	 * @param offerings el valor próximo
	 */
	public static void setOfferingsVisible(Boolean offerings) {
		offeringsVisible = offerings;
	}

	/**
	 * Establece si la noticia ha estado visible o no
	 *
	 * @param news el valor próximo
	 */
	public static void setNewsVisible(Boolean news) {
		newsVisible = news;
	}

	public static Boolean getOfferingsVisible() {
		return offeringsVisible;
	}

	public static Boolean getNewsVisible() {
		return newsVisible;
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.activity_offering;
	}

	@Override
	protected final void initViews() {
		// Fills the builder's fields directly, then passes the builder with the byte argument to
		// the OfferingComponent constructor.
		OfferingComponent.Builder builder = OfferingComponent.builder();
		builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
		builder.offeringModule = Preconditions.checkNotNull(new OfferingActivityModule(this));
		if (builder.offeringModule == null) {
			throw new IllegalStateException(OfferingActivityModule.class.getCanonicalName() + " must be set");
		}
		if (builder.appComponent == null) {
			throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
		}
		component = new OfferingComponent(builder, (byte) 0);
		// Injection fills presenter, which createPresenter depends on.
		component.inject(this);
	}

	@Override
	protected final ViewBoundPresenter createPresenter() {
		return presenter;
	}

	@Override
	public final Object getComponent() {
		return component;
	}

	@Override
	public final void openNews() {
		// Saves the menu layer's bar offset and scroll position so that onBackPressed can restore
		// them. It then expands the bar and scrolls to the top, so the news list starts from the
		// top.
		menuAppBarOffset = currentOffset;
		menuScrollY = nsvOffering.getScrollY();
		barLayout.setExpanded(true);
		nsvOffering.scrollTo(0, 0);
	}

	@Override
	public final void onDetailOpened() {
		// Same as openNews, but for the news list when a detail opens over it.
		newsAppBarOffset = currentOffset;
		newsScrollY = nsvOffering.getScrollY();
		barLayout.setExpanded(true);
		nsvOffering.scrollTo(0, 0);
	}

	@Override
	public void onBackPressed() {
		// Checks from the top layer down: a visible detail, then a visible news list. Otherwise
		// only the default back handling runs.
		if (menuFragment.newsFragment != null
				&& menuFragment.newsFragment.detailFragment != null
				&& menuFragment.newsFragment.detailFragment.isVisible()) {

			// While the video is fullscreen, back only leaves fullscreen. The return skips super,
			// so the detail stays on screen.
			if (menuFragment.newsFragment.detailFragment.isFullscreen) {

				menuFragment.newsFragment.detailFragment.youTubePlayer.setFullscreen(false);
				return;

			} else {

				// The player stays null until YouTube initialisation succeeds, hence the check. It
				// is released before the detail is left.
				if (menuFragment.newsFragment.detailFragment.youTubePlayer != null) {

					menuFragment.newsFragment.detailFragment.youTubePlayer.release();
				}

				// Restores the news list's saved offset and scroll position before
				// super.onBackPressed handles the press.
				setAppBarOffset(newsAppBarOffset);
				scrollContentTo(newsScrollY);

			}

		} else if (menuFragment.newsFragment != null && menuFragment.newsFragment.isVisible()) {

			setAppBarOffset(menuAppBarOffset);
			scrollContentTo(menuScrollY);

		}
		// Reached in every case except leaving fullscreen.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Icono y título del toolbar
		setSupportActionBar(toolbar);
		// Shows the up arrow. Its clicks arrive in onOptionsItemSelected as android.R.id.home.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		// Cargamos el fragmento
		menuFragment = new OfferingMenuFragment();


		// replace leaves only the menu fragment in the container. The transaction is not added to
		// the back stack.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_offering_container, menuFragment)
				.commit();

		// Añadimos el listener de la cabecera
		barLayout.addOnOffsetChangedListener(this);
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

		// The offset is 0 when the bar is fully expanded and grows more negative as the bar
		// collapses. openNews and onDetailOpened save it from here.
		currentOffset = offset;

		// Si se ha expandido
		if (offset == 0) {

			// Si se acaba de expandir
			if (sectionState != SectionState.EXPANDED) {
				// setSingleLine is called only on the change into EXPANDED, not on every callback
				// while the bar stays there.
				tvSectionTitle.setSingleLine(false);
			}
			sectionState = SectionState.EXPANDED;

			// Si se ha colapsado
		} else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
			// Si se acaba de colapsar
			if (sectionState != SectionState.COLLAPSED) {
				// Example: with a total scroll range of 300, offset -300 gives abs 300 ≥ 300, so
				// the title becomes one ellipsized line. Offset -150 gives IDLE, and the title
				// keeps whatever form it last had.
				tvSectionTitle.setSingleLine(true);
				tvSectionTitle.setEllipsize(TextUtils.TruncateAt.END);
			}
			sectionState = SectionState.COLLAPSED;

		} else {
			// Sino se ha expandido ni colapsado => status == SectionState.IDLE
			sectionState = SectionState.IDLE;
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up arrow acts exactly like the back key, including the restore of the saved
				// position.
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	// Desplaza el contenido a la posición indicada
	private void scrollContentTo(int scroll) {

		// x stays 0; only the vertical position is restored.
		nsvOffering.scrollTo(0, scroll);
	}

	// Posicion de la cabecera
	private void setAppBarOffset(int offset) {

		// Sets the offset on the bar's behavior directly. setExpanded takes only expanded or
		// collapsed, so it cannot restore a partial offset.
		CoordinatorLayout.LayoutParams params =
				(CoordinatorLayout.LayoutParams) barLayout.getLayoutParams();
		AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();

		// With no behavior on the layout params, the bar is left where it is.
		if (behavior != null) {
			behavior.setTopAndBottomOffset(offset);
		}


	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The permission request in OfferingDetailFragment goes through the activity, so its
		// result arrives here and is passed on to every fragment. A null list or entry is skipped.
		List<Fragment> listFragments = getSupportFragmentManager().getFragments();
		if (listFragments != null) {
			for (Fragment fragment : listFragments) {
				if (fragment != null) {
					fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
				}
			}
		}
	}
}
