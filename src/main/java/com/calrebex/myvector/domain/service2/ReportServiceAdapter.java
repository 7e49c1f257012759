/*
 * Fulfils ReportService by passing record, month, search request and callback unchanged to
 * GmsRepository.fetchJirasByQuery. The first two arguments are both strings, so swapping them
 * still compiles but sends the wrong values.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.ProjectSearchRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class ReportServiceAdapter implements ReportService {

    private GmsRepository service;

    public ReportServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void requestReport(String record, String month, ProjectSearchRequest request, ListCallback<ActionResult> callback) {
        service.fetchJirasByQuery(record, month, request, callback);
    }
}
