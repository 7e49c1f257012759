package com.calrebex.myvector.widget.animatedmenu;

import com.calrebex.myvector.model.VectorItemMenu;

/**
 * Notifies the event of menu item click
 */

public interface OnMenuItemClickListener {
    /**
     * Receives the list entry itself, not its adapter position, so every wrapped copy reports the
     * same entry.
     */
    void onItemClick(VectorItemMenu vectorItemMenu);
}
