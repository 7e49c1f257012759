package com.calrebex.myvector.ui.login;

import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.remote.ConnectionLoader;
import com.calrebex.myvector.domain.remote.ContentLoader;
import com.calrebex.myvector.domain.remote.SettingsLoader;
import com.calrebex.myvector.storage.SessionCookieManager;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

/**
 * Logs in on the three backends in turn (offering, GMS, intranet) with the same credentials. The
 * first error stops the chain and is shown; when all three answer, the credentials are kept and
 * the main screen opens.
 */
public class LoginPresenter extends ViewBoundPresenter<LoginView> {
    /**
     * Set by LoginPresenter_MembersInjector.
     */
    SessionCookieManager sessionCookieManager;
    final SettingsLoader offeringLogin;
    final ConnectionLoader gmsLogin;
    final ContentLoader intranetLogin;

    public LoginPresenter(LoginActivity activity, SettingsLoader offeringLogin, ConnectionLoader gmsLogin,
                          ContentLoader intranetLogin) {
        super(activity);
        this.offeringLogin = offeringLogin;
        this.gmsLogin = gmsLogin;
        this.intranetLogin = intranetLogin;
    }

    public void login(final String username, final String password) {
        // Cookies of an earlier session must not go along with the new logins.
        sessionCookieManager.clearCookies();
        host.showLoading(true);
        offeringLogin.loadSettings(username, password, new LoginStep() {
            @Override
            public void onResult(Object payload) {
                gmsLogin.loadConnection(username, password, new LoginStep() {
                    @Override
                    public void onResult(Object payload) {
                        intranetLogin.loadContent(username, password, new LoginStep() {
                            @Override
                            public void onResult(Object payload) {
                                host.showLoading(false);
                                host.saveCredentials(username, password);
                                host.goToMainActivity();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * A failed step shows the backend's message and asks for the password again.
     */
    abstract class LoginStep implements ResultCallback<Object> {
        @Override
        public void onProgress(int messageRes) {
            host.showLoading(false);
            host.clearPasswordField();
            host.showMessage3(messageRes);
        }
    }
}
