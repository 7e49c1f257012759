/*
 * Binds AboutActivity's views from a source view. It finds the version label and toolbar by id and
 * routes clicks on the contact view to contact(). unbind undoes this in reverse and then lets the
 * base binding clear its own fields.
 */
package com.calrebex.myvector.ui.settings.about;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  private View contactView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with a message naming the field if the id is missing from the layout or the view has
    // another type.
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_appversion, "field 'tvAppVersion'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'contact'");
    contactView = view;
    // The debouncing listener ignores repeated taps, so a quick double tap opens only one chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contact();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppVersion = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it alive.
    contactView.setOnClickListener(null);
    contactView = null;

    super.unbind();
  }
}
