/*
 * Reports a string list on success, or a failure or an error that carries no details.
 */
package com.calrebex.myvector.domain.callback2;

import java.util.List;

public interface ListListener {
    void onFailure();
    void onSuccess(List<String> order);
    void onError();
}
