/*
 * Requests records for a record string and a month, shaped by an ImputationRequest. Results come
 * back through the ListCallback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.ImputationRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface RecordService {

    void requestRecords(String record, String month, ImputationRequest request, ListCallback<ActionResult> callback);

}
