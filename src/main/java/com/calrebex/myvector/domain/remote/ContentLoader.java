/*
 * Contract for a callback-based login with a username and password.
 */
package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface ContentLoader {
    public void loadContent(String username, String password, ResultCallback resultCallback);
}
