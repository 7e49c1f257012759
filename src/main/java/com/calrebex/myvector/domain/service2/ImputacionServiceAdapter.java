/*
 * Fulfils ImputacionService by passing request, sort, proyectoId, imputacionId and listener, in
 * that order, to GmsRepository.sendImputation. Both ids are strings, so swapping them at the call
 * site still compiles but sends the wrong ids.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.DateSortRequest;
import com.calrebex.myvector.domain.query.ExpenseRequest;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ModelListener;

public final class ImputacionServiceAdapter implements ImputacionService {

    private GmsRepository service;

    public ImputacionServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void saveImputacion(ExpenseRequest request, DateSortRequest sort, String proyectoId, String imputacionId, ModelListener callback) {
        service.sendImputation(request, sort, proyectoId, imputacionId, callback);
    }
}
