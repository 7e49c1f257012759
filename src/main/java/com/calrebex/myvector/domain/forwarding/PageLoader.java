/*
 * Contract for loading a numbered page of results for a type string.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface PageLoader {
    public void loadPage(int page, String type, ResultCallback resultCallback);
}
