/*
 * Fulfils UploadService by handing the image list and listener unchanged to
 * GmsRepository.downloadImputationPdf, adding nothing of its own.
 */
package com.calrebex.myvector.domain.service2;

import com.calrebex.myvector.domain.remote2.GmsRepository;
import com.calrebex.myvector.domain.callback2.ListListener;

import java.util.List;

public final class UploadServiceAdapter implements UploadService {

    private GmsRepository service;

    public UploadServiceAdapter(GmsRepository service) {
        this.service = service;
    }

    @Override
    public final void uploadImages(List<String> images, ListListener listener) {
        service.downloadImputationPdf(images, listener);
    }
}
