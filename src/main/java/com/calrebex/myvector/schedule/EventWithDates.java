/*
 * Event paired with a list of dates. The first constructor copies every constructor field from an
 * existing event. The dates-only constructor builds a placeholder with null, zero or false fields
 * and its placeholder flag set.
 */
package com.calrebex.myvector.schedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class EventWithDates extends com.calrebex.myvector.schedule.Event {

    public List<Date> dates = new ArrayList<>();
    public boolean placeholder = false;

    public EventWithDates(com.calrebex.myvector.schedule.Event event, List<Date> dates) {
        super(event.title, event.id, event.startDate, event.endDate, event.location, event.organizer, event.multiDay, event.notes, event
                .category, event.contact, event.status, event.count, event.price, event.currency, event.reference, event.createdAt, event
                .updatedAt, event.url);
        // The given list replaces the empty default by reference, so changes to it later are seen
        // here.
        this.dates = dates;
    }

    public EventWithDates(List<Date> dates) {
        super(null, 0, null, null, null, null, false, null, null, null, null, 0, 0, null, null, 0, 0, null);
        placeholder = true;
        this.dates = dates;
    }
}
