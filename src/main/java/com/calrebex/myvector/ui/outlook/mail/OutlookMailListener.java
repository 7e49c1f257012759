/*
 * Callback through which the mail web view tells its host that a page has finished loading.
 */
package com.calrebex.myvector.ui.outlook.mail;

public interface OutlookMailListener {

    void hideProgress();
}
