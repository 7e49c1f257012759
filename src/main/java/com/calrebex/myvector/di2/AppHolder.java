/*
 * Mutable holder whose public app field is set by AppHolderMembersInjector after the holder is
 * constructed.
 */
package com.calrebex.myvector.di2;

import com.calrebex.myvector.App;

public final class AppHolder {

	public App app;

}
