/*
 * Sends a GmsRequest and gets the ActionResult back through the ListCallback rather than a return
 * value.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.callback2.ListCallback;

public interface RegistrationService {

    void requestRegistration(GmsRequest request, ListCallback<ActionResult> callback);

}
