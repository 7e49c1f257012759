/*
 * Contract whose single method starts a request that is answered through the callback.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface ResultHandler {
    public void handle(ResultCallback resultCallback);
}
