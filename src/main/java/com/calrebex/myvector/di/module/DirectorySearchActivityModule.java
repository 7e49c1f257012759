/*
 * Keeps the DirectorySearchActivity in the inherited generic field and in a package-private typed
 * field that ProvideDirectorySearchActivityFactory reads.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity;

public class DirectorySearchActivityModule extends ActivityModule<DirectorySearchActivity> {

    DirectorySearchActivity directorySearchActivity;


    public DirectorySearchActivityModule(DirectorySearchActivity activity) {
        super(activity);
        this.directorySearchActivity = activity;
    }

}
