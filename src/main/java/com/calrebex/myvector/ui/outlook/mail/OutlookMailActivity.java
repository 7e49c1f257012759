/*
 * Shows a mail site inside this screen by hosting an injected web view in a frame below a toolbar,
 * and hides the loading spinner once the view reports a finished page. initViews builds the
 * screen's component and injects webView and presenter. onCreate uses webView and the bound views
 * right after super.onCreate, so both must be set by then. On destroy the listener link is cut
 * before the base teardown runs.
 */
package com.calrebex.myvector.ui.outlook.mail;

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
import com.calrebex.myvector.di.OutlookMailComponent;
import com.calrebex.myvector.di.OutlookMailActivitySubcomponent;
import com.calrebex.myvector.di.module.OutlookMailActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class OutlookMailActivity extends BaseActivity implements OutlookMailListener, OutlookMailView {

    @BindView(R.id.fm_outlook_section) FrameLayout contentOutlookSection;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.pb_login) ProgressBar pbLoading;
    @Inject OutlookMailWebView webView;
    @Inject OutlookMailPresenter presenter;

    private OutlookMailActivitySubcomponent component;

    @Override
    protected final void initViews() {
        // The builder fields are filled by hand. Both the application component and a module
        // wrapping this activity are required before the component is built.
        OutlookMailComponent.Builder builder = OutlookMailComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.outlookMailModule = Preconditions.checkNotNull(new OutlookMailActivityModule(this));
        if (builder.outlookMailModule == null) {
            throw new IllegalStateException(OutlookMailActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new OutlookMailComponent(builder, (byte) 0);
        // Fills presenter and webView, which createPresenter and onCreate then read.
        component.inject(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_outlook_section;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Detach the web view from any previous parent before adding it here
        if(webView.getParent() != null) ((ViewGroup)webView.getParent()).removeAllViews();

        // addView throws IllegalStateException if the view still has a parent, which is why the
        // detach above must come first.
        contentOutlookSection.addView(webView);

        // The listener is set after attaching. If the page has already finished, setListener calls
        // hideProgress at once.
        webView.setListener(this);
    }

    @Override
    public void onDestroy() {
        // The listener is unhooked before the field is nulled, so page callbacks that arrive later
        // no longer reach this activity.
        webView.setListener(null);
        webView = null;
        super.onDestroy();
    }

    @Override
    public final void hideProgress() {
        // pbLoading is null once the view binding has been cleared by unbind.
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
    }

}
