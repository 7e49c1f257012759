/*
 * Implements the empty ReportHandler and only stores the GmsRepository handed to its constructor.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.remote2.GmsRepository;

public final class ReportHandlerAdapter implements ReportHandler {

    private GmsRepository service;

    public ReportHandlerAdapter(GmsRepository service) {
        this.service = service;
    }
}
