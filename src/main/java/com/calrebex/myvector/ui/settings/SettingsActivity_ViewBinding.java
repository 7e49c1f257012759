/*
 * Binds the settings layout's toolbar, title text and log-out row to the activity's fields, and
 * routes clicks on that row to logOutClicked. The row's view is kept in rlLogOutView, so unbind
 * can remove the click listener as well as clear the fields.
 */
package com.calrebex.myvector.ui.settings;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsActivity target;

  private View rlLogOutView;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'toolBarTitle'", TextView.class);
    View view;
    // The row is looked up once and used twice: cast into the field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_log_out, "field 'rlLogOut' and method 'logOutClicked'");
    target.rlLogOut = Utils.castView(view, R.id.rl_log_out, "field 'rlLogOut'", RelativeLayout.class);
    rlLogOutView = view;
    // DebouncingOnClickListener ignores a second click that lands before the first one has been
    // processed, so a quick double tap does not run logOutClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logOutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolBarTitle = null;
    target.rlLogOut = null;

    // Removing the listener stops a late click from calling into an activity whose fields are
    // already null.
    rlLogOutView.setOnClickListener(null);
    rlLogOutView = null;

    super.unbind();
  }
}
