/*
 * Contract for loading one item of a given type string through a callback.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface ItemLoader {
    public void loadItem(String type, ResultCallback resultCallback);
}
