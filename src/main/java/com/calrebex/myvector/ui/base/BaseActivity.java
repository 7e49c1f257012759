/*
 * Base for the app's activities. It inflates the subclass layout, binds views with ButterKnife,
 * and ties the presenter from createPresenter to the lifecycle: it attaches the presenter in
 * onResume and detaches it in onPause. It also tracks the resumed activity in App.currentActivity,
 * adds a settings action to the options menu, and offers navigation home and a logout that returns
 * to LoginActivity. The app field must be set by BaseActivityMembersInjector before onDestroy,
 * which dereferences it.
 */
package com.calrebex.myvector.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.login.LoginActivity;
import com.calrebex.myvector.ui.main.MainActivity;
import com.calrebex.myvector.ui.settings.SettingsActivity;

public abstract class BaseActivity<P extends ViewBoundPresenter> extends AppCompatActivity implements MessageView {
    App app;
    private Unbinder unbinder;
    /**
     * Bound optionally, so it is null when the layout has no toolbar id.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * When true at menu creation, the first menu item is hidden; onCreate resets it to false.
     */
    protected boolean menuHidden;

    @Override public final void showMessage(int messageRes) {
        Snackbar.make(getWindow().getDecorView().findViewById(android.R.id.content), messageRes, Snackbar.LENGTH_SHORT).show();
    }


    public final void logout() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity in the task and removes the
        // activities above it. finishAffinity then closes this activity and those below it with
        // the same affinity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // The layout is set before binding, so ButterKnife can find its views.
        setContentView(getLayoutId());
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        unbinder = ButterKnife.bind(this);
        // initViews runs after ButterKnife.bind, so @BindView fields such as toolbar are already
        // set inside it.
        initViews();

        menuHidden = false;

        P presenter = createPresenter();
        presenter.create();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings_action, menu);
        menu.getItem(0).setVisible(!menuHidden);
        return true;
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (app.eventBus != null) {
            app.eventBus.watch(this);
        }
        // Cleared only while it still points here, so a newer activity that has already resumed
        // stays registered.
        if (app.currentActivity == this) {
            app.currentActivity = null;
        }
        app.component = null;
    }

    @Optional
    @OnClick(R.id.iv_home)
    public void goToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required because the start goes through the application context rather than
        // this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.settings_action:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override protected void onPause() {
        super.onPause();
        P presenter = createPresenter();
        presenter.detachView();
    }

    @Override protected void onResume() {
        ((App) getApplication()).currentActivity = this;
        super.onResume();
        P presenter = createPresenter();
        presenter.attachView(this);
    }

    protected abstract void initViews();
    protected abstract P createPresenter();
    public abstract <C> C getComponent();
    protected abstract int getLayoutId();
}
