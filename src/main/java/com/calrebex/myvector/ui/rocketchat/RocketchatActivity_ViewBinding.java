/*
 * Looks up the toolbar, progress bar and frame layout by id and stores them in the activity's
 * fields, after the base binding has done its own part. unbind undoes this, clearing these fields
 * before the base binding's unbind.
 */
package com.calrebex.myvector.ui.rocketchat;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class RocketchatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RocketchatActivity target;

  public RocketchatActivity_ViewBinding(RocketchatActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_login, "field 'pbLoading'", ProgressBar.class);
    target.contentRocketchat = Utils.findRequiredViewAsType(source, R.id.fm_rocketchat, "field 'contentRocketchat'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RocketchatActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pbLoading = null;
    target.contentRocketchat = null;

    super.unbind();
  }
}
