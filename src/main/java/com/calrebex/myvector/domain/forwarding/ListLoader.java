/*
 * Contract for loading a list, taking nothing but the callback.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface ListLoader {
    public void loadList(ResultCallback resultCallback);
}
