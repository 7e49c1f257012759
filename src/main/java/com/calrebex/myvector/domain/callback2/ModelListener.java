/*
 * Reports a list of ActionResult objects on success, or a failure or an error that carries no
 * details.
 */
package com.calrebex.myvector.domain.callback2;

import com.calrebex.myvector.domain.response.ActionResult;

import java.util.List;

public interface ModelListener {
    void onFailure();
    void onSuccess(List<ActionResult> baseArray);
    void onError();
}
