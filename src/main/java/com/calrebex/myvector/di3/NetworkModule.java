/*
 * Empty class; each interceptor factory in this package takes an instance of it through create().
 */
package com.calrebex.myvector.di3;

public final class NetworkModule {

}
