/*
 * Marker extending MessageView; it adds no methods of its own.
 */
package com.calrebex.myvector.ui.base;

public interface ViewContract extends MessageView {
}
