/*
 * Empty class that GsonProvider and GsonSettingsProvider take and keep as their module.
 */
package com.calrebex.myvector.utils.gson;

public final class GsonModule {
}
