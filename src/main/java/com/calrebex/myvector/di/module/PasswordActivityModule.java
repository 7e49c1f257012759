/*
 * Holds the PasswordActivity it is built with, in ActivityModule and in the field
 * PasswordActivityFactory reads.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.password.PasswordActivity;

public class PasswordActivityModule extends ActivityModule<PasswordActivity> {
    PasswordActivity activity;

    public PasswordActivityModule(PasswordActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
