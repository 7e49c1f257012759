/*
 * Requests items that match an ImputationFilterRequest and answers through the ListCallback
 * instead of a return value.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.ImputationFilterRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface ItemService {

    void requestItem(ImputationFilterRequest request, ListCallback<ActionResult> callback);

}
