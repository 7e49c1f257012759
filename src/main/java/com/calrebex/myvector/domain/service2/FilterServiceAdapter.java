/*
 * Fulfils FilterService by forwarding record, month and callback unchanged to
 * GmsRepository.fetchCategories1. No request body is built here, so the repository gets only those
 * two strings and the callback.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class FilterServiceAdapter implements FilterService {

    private GmsRepository service;

    public FilterServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void requestFiltered(String record, String month, ListCallback<ActionResult> callback) {
        service.fetchCategories1(record, month, callback);
    }
}
