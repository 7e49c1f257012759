/*
 * Hosts the main screen: a toolbar, a four-page swipe pager with icon tabs, and a Dagger component
 * that injects this activity's presenter. initViews builds the component from the application's
 * AppComponent and a module wrapping this activity, then injects the presenter and App fields.
 * getComponent builds the component lazily if it is requested first. onCreate attaches the pager
 * adapter to the ViewPager, links the tabs to it and then sets one icon per tab.
 */
package com.calrebex.myvector.ui.main;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.MainActivitySubcomponent;
import com.calrebex.myvector.di.MainComponent;
import com.calrebex.myvector.di.module.MainActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.main.adapter.MainPagerAdapter;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainView {

    /**
     * Main component.
     */
    private MainActivitySubcomponent component;
    private MainPagerAdapter pagerAdapter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    // Set by MainActivity_MembersInjector
    MainPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        // Returns whatever the field holds, which stays null until initViews has run
        // component.inject(this).
        return presenter;
    }

    @Override
    protected void initViews() {
        MainComponent.Builder builder = MainComponent.builder();
        // checkNotNull throws NullPointerException at once if the application has no component
        // yet.
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.mainActivityModule = Preconditions.checkNotNull(new MainActivityModule(this));
        if (builder.mainActivityModule == null) {
            throw new IllegalStateException(MainActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new MainComponent(builder, (byte) 0);
        // Fills presenter and the App field through MainActivity_MembersInjector; without this
        // step createPresenter would hand back null.
        component.inject(this);
    }

    @Override
    public Object getComponent() {
        // Builds the component on first demand so a caller asking before initViews still gets one;
        // once built, it is returned as is, with no second injection.
        if (component == null) {
            initViews();
        }
        return component;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);

        // Crear un PagerAdapter, que gestione los Fragments de la vista, y relacionarlo con el ViewPager
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The adapter has to be set before setupWithViewPager further down, because the tabs are
        // created from the adapter's pages; without it no tabs would exist to receive icons.
        vpContainer.setAdapter(pagerAdapter);

        //Mantener en memoria todos los fragments del viewPager.
        vpContainer.setOffscreenPageLimit(4);

        //Lista con los recursos de los iconos:
        List<Integer> tabsList = new ArrayList<>();
        // The list index is the tab position, so entry i is the icon for adapter page i.
        tabsList.add(R.drawable.tab_perfil);
        tabsList.add(R.drawable.tab_structure);
        tabsList.add(R.drawable.tab_comunicacion);
        tabsList.add(R.drawable.tab_corporativo);

        //Agrupar el tabs con el viewPager
        tabs.setupWithViewPager(vpContainer);

        //Agregar los iconos:
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // getTabCount is 4 here, equal to the list size, so get(i) stays in range; a larger
            // adapter count would throw IndexOutOfBoundsException.
            if (tabsList.get(i) != null) {
                // getTabAt cannot return null for i below getTabCount.
                tabs.getTabAt(i).setIcon(tabsList.get(i));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
