/*
 * Signs the user in through a login form. The login button passes the trimmed username and the raw
 * password to the injected presenter. The presenter answers through the LoginView callbacks:
 * showLoading, showErrorDialog, clearPasswordField and saveCredentials. initViews builds the login
 * component and injects the presenter and the three shared web views; createPresenter returns that
 * injected field, so it stays null until initViews has run. After a successful login,
 * saveCredentials stores the credentials and then reloads the mail, agenda and chat web views with
 * scripts that sign each of them in.
 */
package com.calrebex.myvector.ui.login;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.LoginActivitySubcomponent;
import com.calrebex.myvector.di.LoginComponent;
import com.calrebex.myvector.di.module.LoginActivityModule;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.outlook.agenda.OutlookWebView;
import com.calrebex.myvector.ui.outlook.mail.OutlookMailWebView;
import com.calrebex.myvector.ui.rocketchat.RocketchatWebView;

import dagger.internal.Preconditions;

import java.nio.charset.Charset;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * Login form. After a successful login it keeps the credentials for the silent re-login and gives
 * the shared mail, agenda and chat web views the scripts that sign them in.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.et_username) EditText etUsername;
    @BindView(R.id.et_password) EditText etPassword;
    @BindView(R.id.btn_login) Button btnLogin;
    @BindView(R.id.pb_login) ProgressBar pbLogin;
    @Inject LoginPresenter presenter;
    @Inject RocketchatWebView chatWebView;
    @Inject OutlookMailWebView mailWebView;
    @Inject OutlookWebView agendaWebView;

    private LoginActivitySubcomponent component;

    @Override
    protected final void initViews() {
        // The builder's fields are set directly: the application-wide component, and a module
        // bound to this activity.
        LoginComponent.Builder builder = LoginComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.loginModule = Preconditions.checkNotNull(new LoginActivityModule(this));
        if (builder.loginModule == null) {
            throw new IllegalStateException(LoginActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new LoginComponent(builder, (byte) 0);
        // Fills every @Inject field, including presenter, chatWebView, mailWebView and
        // agendaWebView.
        component.inject(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected final ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    public final Object getComponent() {
        return component;
    }

    @OnClick(R.id.btn_login)
    void loginClicked() {
        // Only the username is trimmed, so leading or trailing spaces in the password are sent as
        // typed.
        presenter.login(etUsername.getText().toString().trim(), etPassword.getText().toString());
    }

    @Override
    public void saveCredentials(String username, String token) {
        PreferenceStore preferenceStore = ((App) getApplication()).getComponent().getPreferencesManager();
        preferenceStore.put(PreferenceStore.USERNAME, username);
        // The token is stored as its UTF-8 bytes, passed through the store's serializer, not as
        // plain text.
        preferenceStore.put(PreferenceStore.CONTROL_CODE,
                preferenceStore.serializer.serialize(token.getBytes(Charset.forName("UTF-8"))));

        // javascript: URLs, so they also work where the web views fall back to loadUrl.
        String user = JSONObject.quote(username);
        // JSONObject.quote turns each value into a quoted, escaped string literal, so quotes or
        // backslashes in it cannot end the script's string early.
        String password = JSONObject.quote(token);
        // The script takes the page's first form, does nothing if there is none, fills its
        // username and password fields and submits it.
        String formLogin = "javascript:(function(){var f=document.forms[0];if(!f){return;}"
                + "f.elements['username'].value=" + user + ";f.elements['password'].value=" + password
                + ";f.submit();})()";
        mailWebView.script = new StringBuilder(formLogin);
        agendaWebView.script = new StringBuilder(formLogin);
        // The chat view gets a Meteor.loginWithPassword call with the same two quoted values, kept
        // in its url field rather than a script field.
        chatWebView.url = new StringBuilder("javascript:Meteor.loginWithPassword(" + user + "," + password + ")");
        // Their start pages finished before the scripts were set: load them again to run them.
        mailWebView.reload();
        agendaWebView.reload();
        chatWebView.reload();
    }

    @Override
    public void showLoading(boolean show) {
        // The button stays disabled while a login is running, so it cannot be pressed again
        // meanwhile.
        btnLogin.setEnabled(!show);
        if (show) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void showMessage3(int resId) {
        showMessage(resId);
    }

    @Override
    public void showProgress() {
        pbLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbLogin.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog() {
        // The positive button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.login_error_title)
                .setMessage(R.string.login_unsuccessful_authentication)
                .setPositiveButton(R.string.expired_session_dialog_button, null)
                .show();
    }

    @Override
    public void clearPasswordField() {
        // Only the password is cleared after a failure; the username stays for the next try.
        etPassword.setText("");
    }
}
