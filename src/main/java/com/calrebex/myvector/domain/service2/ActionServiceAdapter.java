/*
 * Fulfils ActionService by passing token, user id, request and callback unchanged to
 * GmsRepository.fetchGmsSearch. It adds no checks, so null arguments reach the repository as
 * given.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.WeekReportRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class ActionServiceAdapter implements ActionService {

    private GmsRepository service;

    public ActionServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void requestAction(String authToken, String userId, WeekReportRequest request, ListCallback<ActionResult> callback) {
        service.fetchGmsSearch(authToken, userId, request, callback);
    }
}
