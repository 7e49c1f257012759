/*
 * Requests a report for a record and a month, narrowed by a ProjectSearchRequest. Results come
 * through the ListCallback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.ProjectSearchRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface ReportService {

    void requestReport(String record, String month, ProjectSearchRequest request, ListCallback<ActionResult> callback);

}
