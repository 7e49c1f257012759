/*
 * Password screen that only wires up dependency injection and gives BaseActivity its layout and
 * presenter. initViews builds a DaggerPasswordComponent from the application's component and a
 * module wrapping this activity, then injects presenter, so createPresenter yields null if it is
 * called before initViews.
 */
package com.calrebex.myvector.ui.password;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.DaggerPasswordComponent;
import com.calrebex.myvector.di.PasswordActivitySubcomponent;
import com.calrebex.myvector.di.module.PasswordActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import dagger.internal.Preconditions;

import javax.inject.Inject;

public class PasswordActivity extends BaseActivity implements PasswordView {

    @Inject PasswordPresenter presenter;

    private PasswordActivitySubcomponent component;

    @Override
    protected final void initViews() {
        DaggerPasswordComponent.Builder builder = DaggerPasswordComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        // Both the application component and the activity module must be present before the
        // component is built.
        builder.activityModule = Preconditions.checkNotNull(new PasswordActivityModule(this));
        if (builder.activityModule == null) {
            throw new IllegalStateException(PasswordActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new DaggerPasswordComponent(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected final ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    public final Object getComponent() {
        // Exposes the component as a plain Object; it is null until initViews has run.
        return component;
    }

}
