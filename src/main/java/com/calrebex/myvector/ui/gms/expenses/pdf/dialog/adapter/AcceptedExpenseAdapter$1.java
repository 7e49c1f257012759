package com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter;

import com.calrebex.myvector.schedule.Event;

import java.util.Comparator;

public final class AcceptedExpenseAdapter$1 implements Comparator<Event> {
    final AcceptedExpenseAdapter this$0;

    public AcceptedExpenseAdapter$1(AcceptedExpenseAdapter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public int compare(Event o1, Event o2) {
        // Orders events by ascending id; Long.compareTo avoids the overflow that subtracting ids
        // could hit.
        return Long.valueOf(o1.id).compareTo(Long.valueOf(o2.id));
    }
}
