/*
 * Fulfils PayloadService by forwarding request and callback unchanged to GmsRepository.fetchJiras.
 * The repository is fixed at construction, and the adapter keeps no other state.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.GmsJiraRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class PayloadServiceAdapter implements PayloadService {

    private GmsRepository service;

    public PayloadServiceAdapter(GmsRepository service) {
        this.service = service;

    }

    @Override
    public final void requestPayload(GmsJiraRequest request, ListCallback<ActionResult> callback) {
        service.fetchJiras(request, callback);
    }
}
