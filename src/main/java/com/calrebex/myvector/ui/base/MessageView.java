/*
 * Contract for showing a message given as a string resource id.
 */
package com.calrebex.myvector.ui.base;

public interface MessageView {
    void showMessage(int messageRes);
}
