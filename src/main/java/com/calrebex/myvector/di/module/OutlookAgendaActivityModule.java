/*
 * Keeps the OutlookAgendaActivity it receives, both in ActivityModule and in the package-private
 * field OutlookAgendaActivityFactory returns.
 */
package com.calrebex.myvector.di.module;

import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaActivity;

public class OutlookAgendaActivityModule extends ActivityModule<OutlookAgendaActivity> {
    OutlookAgendaActivity activity;

    public OutlookAgendaActivityModule(OutlookAgendaActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
