/*
 * Starts a login by passing the user, the password and the callback unchanged to
 * GmsRepository.userLogin. The method returns nothing, so the outcome arrives only through the
 * callback.
 */
package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class ConnectionLoaderImpl implements ConnectionLoader {
    private GmsRepository gmsRepository;

    public ConnectionLoaderImpl(GmsRepository gmsRepository) {
        this.gmsRepository = gmsRepository;
    }

    @Override
    public final void loadConnection(String user, String pass, ResultCallback resultCallback) {
        this.gmsRepository.userLogin(user, pass, resultCallback);
    }
}
