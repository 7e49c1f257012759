/*
 * Receives progress updates as an int, then one final list of results.
 */
package com.calrebex.myvector.domain.callback2;

import java.util.List;

public interface ListCallback<T> {
    void onProgress(int i);
    void onResults(List<T> list);
}
