/*
 * Looks up by a record string and answers through the ListCallback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface LookupService {

    void lookup(String record, ListCallback<ActionResult> callback);

}
