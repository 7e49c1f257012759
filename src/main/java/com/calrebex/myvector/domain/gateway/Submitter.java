/*
 * Contract for a call that takes only a callback for its result.
 */
package com.calrebex.myvector.domain.gateway;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface Submitter {
    void submit(ResultCallback resultCallback);
}
