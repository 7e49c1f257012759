/*
 * Callbacks from profile rows: startEditing when a row's edit label is tapped, and onEditFinished
 * on the keyboard's done action.
 */
package com.calrebex.myvector.ui.profile.adapter;

import com.calrebex.myvector.model.VectorItem;

public interface OnDetailItemClickListener {
    void startEditing(VectorItem item);
    void onEditFinished();
}
