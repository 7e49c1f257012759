/*
 * Contract for the login screen: the presenter calls it to store credentials, show progress or
 * errors, clear the password field and move on.
 */
package com.calrebex.myvector.ui.login;

import com.calrebex.myvector.ui.base.MessageView;

public interface LoginView extends MessageView {
    void saveCredentials(String username, String token);

    void showLoading(boolean show);

    void showMessage3(int resId);

    void goToMainActivity();

    void showProgress();

    void hideProgress();

    void showErrorDialog();

    void clearPasswordField();
}
