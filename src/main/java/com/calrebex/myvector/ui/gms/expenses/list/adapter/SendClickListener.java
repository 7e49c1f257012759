package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import android.view.View;

import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for the send button click in the adapter.
 *
 */
final class SendClickListener implements View.OnClickListener {

    /**
     * Item holder for the adapter in which the button is.
     */
    final ExpenseAdapter.ItemViewHolder holder;

    /**
     * {@link Event} related to the item in which the button is.
     */
    final Event event;

    /**
     * Constructor of the listener.
     *
     * @param holder item holder for the adapter in which the button is.
     * @param event  {@link Event} related to the item in which the button is.
     */
    SendClickListener(final ExpenseAdapter.ItemViewHolder holder, final Event event) {
        this.holder = holder;
        this.event = event;
    }

    /**
     * Method called when the send button is clicked. It closes the slide layout, hands the
     * event over to the presenter of {@link ExpensesListActivity} and notifies the adapter
     * callback.
     *
     * @param view view of the button.
     */
    @Override
    public void onClick(final View view) {
        // The row's swipe layout is closed before the send is handed on.
        holder.adapter.swipeHelper.close(holder, true);
        // The adapter listener must be an ExpensesListActivity, or this cast throws
        // ClassCastException.
        ExpensesListActivity activity = (ExpensesListActivity) holder.adapter.listener;
        List<String> ids = new ArrayList<>();
        // The event title, not its numeric id, is the identifier sent to the presenter and passed
        // to actionCallback.
        ids.add(event.title);
        activity.presenter.sendImputations(ids);
        holder.adapter.actionCallback.accept(event.title);
    }
}
