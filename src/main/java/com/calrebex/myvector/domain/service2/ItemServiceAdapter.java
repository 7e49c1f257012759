/*
 * Fulfils ItemService by forwarding the filter request and callback unchanged to
 * GmsRepository.fetchCategories2. The repository, set once in the constructor, does all the work.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.ImputationFilterRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class ItemServiceAdapter implements ItemService {

    private GmsRepository service;

    public ItemServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void requestItem(ImputationFilterRequest request, ListCallback<ActionResult> callback) {
        service.fetchCategories2(request, callback);
    }
}
