package com.calrebex.myvector.ui.gms.expenses.list.adapter;

/**
 * Callback that receives a single value.
 *
 * @param <T> type of the value.
 */
public interface ValueCallback<T> {
    /**
     * Function provided by the callback to act on the value.
     *
     * @param value the received value.
     */
    void accept(T value);
}
