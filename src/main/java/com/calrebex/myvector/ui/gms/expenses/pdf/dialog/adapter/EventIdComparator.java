/*
 * Sorts events into ascending order by id.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import com.calrebex.myvector.schedule.Event;

import java.util.Comparator;

public final class EventIdComparator implements Comparator<Event> {
    final AcceptedExpenseAdapter adapter;

    public EventIdComparator(AcceptedExpenseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Event o1, Event o2) {
        // Long.compareTo gives only the sign, without subtracting, so ids that are far apart
        // cannot overflow the result.
        return Long.valueOf(o1.id).compareTo(Long.valueOf(o2.id));
    }
}
