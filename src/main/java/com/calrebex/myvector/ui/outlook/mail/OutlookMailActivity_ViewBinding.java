/*
 * Looks up the toolbar, progress bar and content frame of OutlookMailActivity by id in the given
 * source view after the base binding runs, and clears those fields again on unbind.
 */
package com.calrebex.myvector.ui.outlook.mail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class OutlookMailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OutlookMailActivity target;

  public OutlookMailActivity_ViewBinding(OutlookMailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pbLoading'", ProgressBar.class);
    target.contentOutlookSection = Utils.findRequiredViewAsType(source, R.id.fm_outlook_section, "field 'contentOutlookSection'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OutlookMailActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pbLoading = null;
    target.contentOutlookSection = null;

    super.unbind();
  }
}
