/*
 * Binds the activity's toolbar, search field and list to the views with matching ids in the source
 * view, and nulls them again on unbind. The superclass binding runs first on bind and last on
 * unbind.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class JiraBrowserActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JiraBrowserActivity target;

    public JiraBrowserActivity_ViewBinding(JiraBrowserActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // has a different type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etJiraSeach = Utils.findRequiredViewAsType(source, R.id.et_jira_search, "field 'etJiraSeach'", EditText.class);
        target.rvJiraBrowser = Utils.findRequiredViewAsType(source, R.id.rv_jira_browser, "field 'rvJiraBrowser'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JiraBrowserActivity target = this.target;
        // A second unbind throws, because target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etJiraSeach = null;
        target.rvJiraBrowser = null;

        super.unbind();
    }
}
