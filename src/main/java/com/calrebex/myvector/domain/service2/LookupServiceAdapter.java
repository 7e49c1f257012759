/*
 * Fulfils LookupService by passing the record string and callback straight to
 * GmsRepository.fetchWorkOrders, without checking the string.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class LookupServiceAdapter implements LookupService {

    private GmsRepository service;

    public LookupServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void lookup(String record, ListCallback<ActionResult> callback) {
        service.fetchWorkOrders(record, callback);
    }
}
