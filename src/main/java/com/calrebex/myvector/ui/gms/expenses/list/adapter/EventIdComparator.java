package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import com.calrebex.myvector.schedule.Event;

import java.util.Comparator;

/**
 * {@link Comparator} for {@link Event}s that compares by its id.
 *
 */
public final class EventIdComparator implements Comparator {

    /**
     * Main adapter.
     */
    final ExpenseAdapter adapter;

    /**
     * Constructor for the comparator.
     *
     * @param adapter expenses adapter.
     */
    public EventIdComparator(final ExpenseAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * {@link Comparator} method implementation. The comparation is done by identifier.
     *
     * @param o1 first event.
     * @param o2 second event.
     * @return comparation result. Negative for o1&lt;o2, positive for o1>o2 and 0 if equal.
     */
    @Override
    public int compare(final Object o1, final Object o2) {
        // The raw Comparator accepts any Object, so a non-Event argument throws ClassCastException
        // here.
        Event event1 = (Event) o1;
        Event event2 = (Event) o2;

        // Boxing the long id and using Long.compareTo avoids the overflow that subtracting two ids
        // could give.
        return ((Long) event1.id).compareTo(event2.id);
    }
}
