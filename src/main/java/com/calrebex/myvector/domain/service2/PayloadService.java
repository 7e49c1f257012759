/*
 * Sends a GmsJiraRequest and receives the ActionResult through the ListCallback, because the
 * method returns nothing.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.GmsJiraRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface PayloadService {

    void requestPayload(GmsJiraRequest request, ListCallback<ActionResult> callback);

}
