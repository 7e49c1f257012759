/*
 * Receives int progress updates, then one typed payload as the result.
 */
package com.calrebex.myvector.domain.callback2;

public interface ResultCallback<T> {
    void onProgress(int result);
    void onResult(T payload);
}
