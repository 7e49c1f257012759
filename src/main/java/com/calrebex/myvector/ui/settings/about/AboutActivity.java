/*
 * Shows the about screen: it fills the version label, installs the toolbar as an action bar with
 * an up arrow and no title, and opens an email chooser when the contact view is tapped. initViews
 * builds an AboutComponent from the application's component and an AboutActivityPresenter wrapping
 * this activity, then injects the activity, which fills presenter. createPresenter only returns
 * what injection stored, so it yields null if initViews has not run first.
 */
package com.calrebex.myvector.ui.settings.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import dagger.internal.Preconditions;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AboutActivitySubcomponent;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.AboutComponent;
import com.calrebex.myvector.di.module.AboutActivityPresenter;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_appversion)
    TextView tvAppVersion;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Filled during injection: AboutActivityMembersInjector assigns it from its presenter
     * provider.
     */
    AboutPresenter presenter;

    private AboutActivitySubcomponent component;

    @OnClick(R.id.tv_contact)
    public void contact(){
        // ACTION_SENDTO with a mailto URI limits the targets to apps that handle mailto, and the
        // address comes from a string resource; the chooser makes the user pick an app each time
        // instead of using a default.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", getString(R.string.about_contact_email), null));
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    @Override
    protected void initViews() {
        // Builds the about component by hand and injects this activity
        AboutComponent.Builder builder = AboutComponent.builder();
        builder.appModule = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.aboutModule = Preconditions.checkNotNull(new AboutActivityPresenter(this));
        if (builder.aboutModule == null) {
            throw new IllegalStateException(AboutActivityPresenter.class.getCanonicalName() + " must be set");
        }
        if (builder.appModule == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        // Kept in a field so getComponent can return the same component that injected this
        // activity.
        component = new AboutComponent(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_myvector;
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getDelegate().getSupportActionBar().setDisplayShowTitleEnabled(false);
        menuHidden = true;
        // The label is the resource prefix, a space, then a fixed version string, so a prefix P
        // gives "P 1.3.2".
        tvAppVersion.setText(String.format(getString(R.string.about_app_version) + " %s", "1.3.2"));
    }
}
