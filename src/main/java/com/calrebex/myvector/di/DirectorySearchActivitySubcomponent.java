/*
 * Declares the single entry point that injects a DirectorySearchActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity;

public interface DirectorySearchActivitySubcomponent {
    void inject(DirectorySearchActivity directorySearchActivity);
}
