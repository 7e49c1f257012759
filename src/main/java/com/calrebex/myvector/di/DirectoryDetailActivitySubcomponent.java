/*
 * Declares the single entry point that injects a DirectoryDetailActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivity;

public interface DirectoryDetailActivitySubcomponent {
    void inject(DirectoryDetailActivity directoryDetailActivity);
}
