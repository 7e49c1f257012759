/*
 * Builds the agenda screen's injection component, then moves the injected web view into the
 * section frame and makes itself that view's listener. initViews has to run before the body of
 * onCreate, because onCreate and createPresenter read the webView and presenter fields that only
 * its inject call fills. The progress bar stays visible until the web view reports a finished
 * page, which can happen at once if the page finished before the listener was set.
 */
package com.calrebex.myvector.ui.outlook.agenda;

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
import com.calrebex.myvector.di.OutlookAgendaActivitySubcomponent;
import com.calrebex.myvector.di.OutlookAgendaComponent;
import com.calrebex.myvector.di.module.OutlookAgendaActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import dagger.internal.Preconditions;

import javax.inject.Inject;

/**
 * Shows the agenda web view inside the section frame and hides the progress bar once that view
 * reports a finished page.
 */
public class OutlookAgendaActivity extends BaseActivity implements OutlookAgendaListener, OutlookAgendaView {

    @BindView(R.id.fm_outlook_section) FrameLayout contentOutlookSection;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.pb_login) ProgressBar pbLoading;
    @Inject OutlookWebView webView;
    @Inject OutlookAgendaPresenter presenter;

    /**
     * Built in initViews; getComponent returns null before that.
     */
    private OutlookAgendaActivitySubcomponent component;

    @Override
    protected final void initViews() {
        // The builder takes the application's component and a module bound to this activity. Both
        // must be set before the component is created.
        OutlookAgendaComponent.Builder builder = OutlookAgendaComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.outlookAgendaModule = Preconditions.checkNotNull(new OutlookAgendaActivityModule(this));
        if (builder.outlookAgendaModule == null) {
            throw new IllegalStateException(OutlookAgendaActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new OutlookAgendaComponent(builder, (byte) 0);
        // Fills the @Inject fields. Without this call, webView and presenter stay null.
        component.inject(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_outlook_section;
    }

    @Override
    protected final ViewBoundPresenter createPresenter() {
        // Returns the injected presenter, so it is null unless initViews has already run.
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

        // The view must have no parent at this point, since addView on a view that already has one
        // throws IllegalStateException.
        contentOutlookSection.addView(webView);

        // If the web view already finished a page, setListener calls hideProgress right away, so
        // the progress bar must be bound before this line.
        webView.setListener(this);
    }

    @Override
    public void onDestroy() {
        // The listener is cleared first, so a page that finishes late records the load instead
        // of calling back into this activity.
        webView.setListener(null);
        // Drops the activity's reference to the shared view after it is unhooked.
        webView = null;
        super.onDestroy();
    }

    /**
     * Called by the web view from onPageFinished or from setListener, so it checks that the bound
     * progress bar is present before hiding it.
     */
    @Override
    public final void hideProgress() {
        if (pbLoading != null) {
            pbLoading.setVisibility(View.GONE);
        }
    }

}
