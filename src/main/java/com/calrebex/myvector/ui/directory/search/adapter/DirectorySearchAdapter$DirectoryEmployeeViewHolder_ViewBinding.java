/*
 * Connects the six row views of a directory contact holder to its fields and releases them again.
 * The constructor looks up each view by id in the inflated row and stores it on the holder. unbind
 * clears the holder's fields and may run only once per binding.
 */
package com.calrebex.myvector.ui.directory.search.adapter;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class DirectorySearchAdapter$DirectoryEmployeeViewHolder_ViewBinding implements Unbinder {
  private DirectorySearchAdapter.DirectoryEmployeeViewHolder target;

  public DirectorySearchAdapter$DirectoryEmployeeViewHolder_ViewBinding(
      DirectorySearchAdapter.DirectoryEmployeeViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the given field description when the id is
    // missing from the row or the view has another type.
    target.rlCell = Utils.findRequiredViewAsType(source, R.id.rl_cell, "field 'rlCell'", RelativeLayout.class);
    target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_contact, "field 'rlContact'", RelativeLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
    target.imgContactsImage = Utils.findRequiredViewAsType(source, R.id.img_contacts_image, "field 'imgContactsImage'", ImageView.class);
    target.tvContactCity = Utils.findRequiredViewAsType(source, R.id.tv_contact_city, "field 'tvContactCity'", TextView.class);
    target.pbDirectory = Utils.findRequiredViewAsType(source, R.id.pb_directory, "field 'pbDirectory'", ContentLoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    DirectorySearchAdapter.DirectoryEmployeeViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCell = null;
    target.rlContact = null;
    target.tvContactName = null;
    target.imgContactsImage = null;
    target.tvContactCity = null;
    target.pbDirectory = null;
  }
}
