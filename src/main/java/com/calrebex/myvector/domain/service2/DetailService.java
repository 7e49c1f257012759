/*
 * Asks for details of a record in a given month, narrowed by a WeekReportFilterRequest. Answers
 * come through the ListCallback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.WeekReportFilterRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface DetailService {

    void requestDetails(String record, String month, WeekReportFilterRequest request, ListCallback<ActionResult> callback);

}
