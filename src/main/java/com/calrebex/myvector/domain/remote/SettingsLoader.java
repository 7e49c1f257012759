/*
 * Contract for a login with a username and password, answering through a callback.
 */
package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface SettingsLoader {
    public void loadSettings(String username, String password, ResultCallback resultCallback);
}
