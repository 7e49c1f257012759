/*
 * Stores the given DirectoryDetailActivity both in the inherited field and in a package-private
 * typed field read by ProvideDirectoryDetailActivityFactory.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivity;

public class DirectoryDetailActivityModule extends ActivityModule<DirectoryDetailActivity> {

    DirectoryDetailActivity directoryDetailActivity;

    public DirectoryDetailActivityModule(DirectoryDetailActivity activity) {
        super(activity);
        this.directoryDetailActivity = activity;
    }

}
