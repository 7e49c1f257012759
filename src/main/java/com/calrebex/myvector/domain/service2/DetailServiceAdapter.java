/*
 * Fulfils DetailService by handing record, month, filter request and callback unchanged to
 * GmsRepository.fetchLines. Its only state is the repository fixed at construction.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.WeekReportFilterRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class DetailServiceAdapter implements DetailService {

    private GmsRepository service;

    public DetailServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void requestDetails(String record, String month, WeekReportFilterRequest request, ListCallback<ActionResult> callback) {
        service.fetchLines(record, month, request, callback);
    }
}
