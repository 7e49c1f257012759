/*
 * Callback that receives the ProjectTag of the tapped offering menu row.
 */
package com.calrebex.myvector.ui.offering.menu.adapter;

import com.calrebex.myvector.model.project.ProjectTag;

public interface OfferingMenuItemListener {
    public void onItemClick(ProjectTag tag);
}
