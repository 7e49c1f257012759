/*
 * Keeps the LoginActivity in the base field and in a typed field read by
 * ProvideLoginActivityFactory.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.login.LoginActivity;

public class LoginActivityModule extends ActivityModule<LoginActivity> {

    LoginActivity loginActivity;

    public LoginActivityModule(LoginActivity activity) {
        super(activity);
        this.loginActivity = activity;
    }

}
