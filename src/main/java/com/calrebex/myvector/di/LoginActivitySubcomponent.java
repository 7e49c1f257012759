/*
 * Declares the entry point that injects a LoginActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.login.LoginActivity;

public interface LoginActivitySubcomponent {
    void inject(LoginActivity loginActivity);
}
