/*
 * Uploads a file by handing it and the callback straight to DocumentRepository.uploadFile and adds
 * no logic of its own. Progress and the result reach the caller only through the callback, as the
 * repository delivers them.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.upload.UploadImageResponse;
import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

import java.io.File;

public final class FileLoaderImpl implements FileLoader {
    private DocumentRepository documentRepository;

    public FileLoaderImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void loadFile(File attachment, ResultCallback<UploadImageResponse> resultCallback) {
        this.documentRepository.uploadFile(attachment, resultCallback);
    }
}
