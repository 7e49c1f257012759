/*
 * Asks for results by record and month alone and returns them through the ListCallback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface FilterService {

    void requestFiltered(String record, String month, ListCallback<ActionResult> callback);

}
