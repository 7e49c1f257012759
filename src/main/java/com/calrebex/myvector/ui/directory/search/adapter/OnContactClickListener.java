/*
 * Callback the directory search adapter uses to report which contact row was tapped.
 */
package com.calrebex.myvector.ui.directory.search.adapter;

import com.calrebex.myvector.directory.DirectoryEmployee;

public interface OnContactClickListener {
	void onContactClick(DirectoryEmployee contact);
}
