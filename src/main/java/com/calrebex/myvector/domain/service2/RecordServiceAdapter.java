/*
 * Fulfils RecordService by handing record, month, request and callback, in that order, to
 * GmsRepository.fetchProjects. Record and month are both strings, so the compiler does not catch
 * them being swapped at the call site.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.ImputationRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class RecordServiceAdapter implements RecordService {

    private GmsRepository service;

    public RecordServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void requestRecords(String record, String month, ImputationRequest request, ListCallback<ActionResult> callback) {
        service.fetchProjects(record, month, request, callback);
    }
}
