/*
 * Contract for starting a login with a user and password, answered through a callback.
 */
package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface ConnectionLoader {
    public void loadConnection(String user, String pass, ResultCallback resultCallback);
}
