/*
 * Presenter for the agenda screen that only binds the activity as its view and adds no behaviour.
 */
package com.calrebex.myvector.ui.outlook.agenda;

import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import javax.inject.Inject;

public class OutlookAgendaPresenter extends ViewBoundPresenter<OutlookAgendaView>{

    @Inject
    public OutlookAgendaPresenter(OutlookAgendaActivity view) {
        super(view);
    }
}
