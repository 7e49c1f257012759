/*
 * Declares what the search presenter calls on its screen: show a page of results, request a later
 * page and close the progress indicator.
 */
package com.calrebex.myvector.ui.directory.search;

import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

public interface DirectorySearchView
        extends MessageView {

    void showContacts(List<DirectoryEmployee> contacts);

    void fetchPage(final int page);

    void hideProgress();
}
