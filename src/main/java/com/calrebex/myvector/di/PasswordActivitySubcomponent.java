/*
 * Declares the entry point that injects a PasswordActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.password.PasswordActivity;

public interface PasswordActivitySubcomponent {
    void inject(PasswordActivity passwordActivity);
}
