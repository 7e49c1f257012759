/*
 * Contract for storing one user-info field and its value, answering through a callback.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.callback2.ResultCallback;

public interface ItemsLoader {
    public void saveUserInfo(String field, String value, ResultCallback resultCallback);
}
