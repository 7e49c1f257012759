/*
 * Fulfils RegistrationService by forwarding request and callback unchanged to
 * GmsRepository.fetchGmsData. It keeps only the repository passed to its constructor.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class RegistrationServiceAdapter implements RegistrationService {

    private GmsRepository service;

    public RegistrationServiceAdapter(GmsRepository service) {
          this.service = service;
    }

    @Override
    public final void requestRegistration(GmsRequest request, ListCallback<ActionResult> callback) {
        service.fetchGmsData(request, callback);
    }
}
