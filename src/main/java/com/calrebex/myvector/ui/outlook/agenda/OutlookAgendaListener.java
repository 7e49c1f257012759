package com.calrebex.myvector.ui.outlook.agenda;

/**
 * Callback from the agenda web view when a page has finished loading.
 */
public interface OutlookAgendaListener {

    void hideProgress();
}
