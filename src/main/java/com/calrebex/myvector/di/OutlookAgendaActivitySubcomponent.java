/*
 * Declares the entry point that injects an OutlookAgendaActivity's dependencies.
 */
package com.calrebex.myvector.di;

import com.calrebex.myvector.ui.outlook.agenda.OutlookAgendaActivity;

public interface OutlookAgendaActivitySubcomponent {
    void inject(OutlookAgendaActivity outlookAgendaActivity);
}
