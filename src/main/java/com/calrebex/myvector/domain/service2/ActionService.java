/*
 * Runs a weekly report search for a user with an auth token. The method returns nothing, so it
 * answers through the ListCallback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.WeekReportRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface ActionService {

    void requestAction(String authToken, String userId, WeekReportRequest request, ListCallback<ActionResult> callback);

}
