/*
 * Connects a LoginActivity's view fields to the inflated layout and sends login button taps to
 * loginClicked through ButterKnife's debouncing click listener. The superclass binding runs first,
 * and unbind undoes this class's work before calling the superclass's unbind.
 */
package com.calrebex.myvector.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

/**
 * Binds the form fields, the progress bar and the login button, whose clicks go to loginClicked.
 */
public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View btnLoginView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pbLogin'", ProgressBar.class);
    // The button is looked up once as a plain View. That one reference is cast into the btnLogin
    // field and also kept in btnLoginView so unbind can detach the listener.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'loginClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.pbLogin = null;
    target.btnLogin = null;

    // Removing the listener stops the button from keeping the activity reachable through the
    // anonymous listener, which holds target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    super.unbind();
  }
}
