package com.calrebex.myvector.ui.gms.expenses.list.adapter;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

/**
 * Listener of the swipe layout in the item view. It keeps track in the
 * {@link ExpenseAdapter.ItemViewHolder} of whether the swipe layout is open.
 */
final class SwipeStateListener implements SwipeRevealLayout.SwipeListener {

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
        // This listener writes holder.swipeOpen only from onClosed() and onOpened(), and onSlide() leaves it
        // unchanged.
        this.holder = holder;
    }

    /**
     * Method called when the layout is closing the swipe layout. It sets the variable in the
     * {@link ExpenseAdapter.ItemViewHolder} that handles swipe layouts to the closed state.
     */
    @Override
    public void onClosed(SwipeRevealLayout view) {
        // After this callback the holder reports the row as closed.
        holder.swipeOpen = false;
    }

    /**
     * Method called when the layout is opening the swipe layout. It sets the variable in the
     * {@link ExpenseAdapter.ItemViewHolder} that handles swipe layouts to the open state.
     */
    @Override
    public void onOpened(SwipeRevealLayout view) {
        // After this callback the holder reports the row as open, until onClosed() runs again.
        holder.swipeOpen = true;
    }

    /**
     * No action is needed here.
     */
    @Override
    public void onSlide(SwipeRevealLayout view, float slideOffset) {
    }
}
