/*
 * Fulfils ListService by forwarding the callback to GmsRepository.fetchCurrencies. The list
 * delivered is whatever that repository call returns.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class ListServiceAdapter implements ListService {

    private GmsRepository service;

    public ListServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void loadList(ListCallback<ActionResult> callback) {
        service.fetchCurrencies(callback);
    }
}
