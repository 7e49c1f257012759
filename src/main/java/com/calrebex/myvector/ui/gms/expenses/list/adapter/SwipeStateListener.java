package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Listener of the swipe layout in the item view. It keeps track in the
 * {@link ExpenseAdapter.ItemViewHolder} of whether the swipe layout is open.
 */
final class SwipeStateListener implements SwipeRevealLayout.b_2 {

    /**
     * Item holder for the adapter in which the button is.
     */
    final ExpenseAdapter.ItemViewHolder holder;

    /**
     * Constructor of the listener.
     *
     * @param holder item holder for the adapter in which the button is.
     */
    SwipeStateListener(final ExpenseAdapter.ItemViewHolder holder) {
        // This listener writes holder.swipeOpen only from a() and b(), and c() leaves it
        // unchanged.
        this.holder = holder;
    }

    /**
     * Method called when the layout is closing the swipe layout. It sets the variable in the
     * {@link ExpenseAdapter.ItemViewHolder} that handles swipe layouts to the closed state.
     */
    @Override
    public void a() {
        // After this callback the holder reports the row as closed.
        holder.swipeOpen = false;
    }

    /**
     * Method called when the layout is opening the swipe layout. It sets the variable in the
     * {@link ExpenseAdapter.ItemViewHolder} that handles swipe layouts to the open state.
     */
    @Override
    public void b() {
        // After this callback the holder reports the row as open, until a() runs again.
        holder.swipeOpen = true;
    }

    /**
     * No action is needed here.
     */
    @Override
    public void c() {
    }
}
