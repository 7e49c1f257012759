package com.calrebex.myvector.ui.gms.hour.list.adapter;

import com.calrebex.myvector.schedule.Activity2;

import java.util.Comparator;

/**
 * {@link Comparator} for {@link Activity2} hours that compares by its id (the hour's date in
 * milliseconds), so earlier hours come first.
 */
public final class HourIdComparator implements Comparator<Activity2> {

    /**
     * Main adapter.
     */
    final HourAdapter adapter;

    /**
     * Constructor for the comparator.
     *
     * @param adapter hours adapter.
     */
    public HourIdComparator(final HourAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(final Activity2 o1, final Activity2 o2) {
        return Long.compare(o1.id, o2.id);
    }
}
