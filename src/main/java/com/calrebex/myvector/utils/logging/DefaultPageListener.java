/*
 * Timber tree whose log() drops every message, so planting it yields no log output.
 */
package com.calrebex.myvector.utils.logging;

public final class DefaultPageListener extends timber.log.Timber.Tree {

    @Override
    protected final void log(int position, String tag, String message, Throwable t) {
    }
}
