/*
 * Loads a list without any input; the result comes through the ListCallback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface ListService {

    void loadList(ListCallback<ActionResult> callback);

}
