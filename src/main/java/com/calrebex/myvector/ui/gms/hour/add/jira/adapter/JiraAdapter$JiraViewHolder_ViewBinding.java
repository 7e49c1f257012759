/*
 * Finds a row's clickable container and its title text by id in the inflated item view, and nulls
 * both on unbind; a second unbind throws because target is cleared the first time.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;

public class JiraAdapter$JiraViewHolder_ViewBinding implements Unbinder {
  private JiraAdapter.JiraViewHolder target;

  public JiraAdapter$JiraViewHolder_ViewBinding(JiraAdapter.JiraViewHolder target, View source) {
    this.target = target;

    // Each lookup fails and names the field if the item layout lacks the id or the view has a
    // different type.
    target.llJiraRow = Utils.findRequiredViewAsType(source, R.id.ll_item_jira_row, "field 'llJiraRow'", LinearLayout.class);
    target.tvJiraTitle = Utils.findRequiredViewAsType(source, R.id.tv_jira_title, "field 'tvJiraTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    JiraAdapter.JiraViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llJiraRow = null;
    target.tvJiraTitle = null;
  }
}
