/*
 * Gives the caller two outcomes: deliverEmpty carries nothing, and deliver carries a
 * LoginResponse.
 */
package com.calrebex.myvector.domain.callback.event;

import com.calrebex.myvector.domain.login.LoginResponse;

public interface ViewListener {

    void deliverEmpty();

    void deliver(LoginResponse response);

}
