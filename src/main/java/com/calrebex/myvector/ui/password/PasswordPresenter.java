/*
 * Presenter for the password screen, tied to the activity it is constructed with and adding
 * nothing to ViewBoundPresenter.
 */
package com.calrebex.myvector.ui.password;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import javax.inject.Inject;

public class PasswordPresenter extends ViewBoundPresenter<PasswordView>{

    @Inject
    public PasswordPresenter(PasswordActivity view) {
        super(view);
    }
}
