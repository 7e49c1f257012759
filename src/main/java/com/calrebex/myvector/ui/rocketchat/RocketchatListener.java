/*
 * Callback through which the chat web view reports that loading has finished.
 */
package com.calrebex.myvector.ui.rocketchat;

public interface RocketchatListener {
    void hideLoading();
}
