/*
 * Hosts a chat web view inside a screen with a toolbar and a progress bar. initViews builds the
 * activity's component and injects the presenter and the web view. onCreate then moves that
 * injected web view into the frame layout and registers this activity as its listener. The web
 * view calls hideLoading once a page has settled, which hides the progress bar. onDestroy
 * unregisters the listener, so later page loads are only recorded inside the web view.
 */
package com.calrebex.myvector.ui.rocketchat;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.RocketchatActivitySubcomponentImpl;
import com.calrebex.myvector.di.RocketchatActivitySubcomponent;
import com.calrebex.myvector.di.module.RocketchatActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class RocketchatActivity extends BaseActivity implements RocketchatListener, RocketchatView {

    @Inject
    RocketchatPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_login)
    ProgressBar pbLoading;
    @BindView(R.id.fm_rocketchat)
    FrameLayout contentRocketchat;


    @Inject
    RocketchatWebView webView;

    private RocketchatActivitySubcomponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // toolbar and webView are used right after this call, so the view binding and the
        // injection must both have run by the time it returns.
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);


        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // toolbar; only the up arrow shows, and the title is hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The web view may still be attached to a previous activity's layout
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeAllViews();
        }
        contentRocketchat.addView(webView);
        // If a page already finished before this point, setRocketchatListener calls hideLoading at
        // once.
        webView.setRocketchatListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rocketchat;
    }

    @Override
    protected void initViews() {
        // Builds the activity component and injects this activity
        RocketchatActivitySubcomponentImpl.Builder builder = RocketchatActivitySubcomponentImpl.builder();
        // The application component is the parent of this subcomponent, and the module is built
        // from this activity.
        builder.component = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.apiModule = Preconditions.checkNotNull(new RocketchatActivityModule(this));
        if (builder.apiModule == null) {
            throw new IllegalStateException(RocketchatActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.component == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new RocketchatActivitySubcomponentImpl(builder, (byte) 0);
        // Fills presenter and webView through the members injector; createPresenter returns null
        // until this has run.
        component.inject(this);

    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    public Object getComponent() {
        return component;
    }


    @Override
    public void hideLoading() {
        // The view binding's unbind sets pbLoading to null, so the guard skips a call made after
        // that.
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener first means a page that finishes later sets the web view's loaded
        // flag instead of calling into this destroyed activity.
        webView.setRocketchatListener(null);
        webView = null;
        super.onDestroy();
    }
}
