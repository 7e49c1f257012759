package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class ContentLoaderImpl implements ContentLoader {
    private DocumentRepository documentRepository;

    public ContentLoaderImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void loadContent(String fileName, String destination, ResultCallback resultCallback) {
        this.documentRepository.fetchFileByPath(fileName, destination, resultCallback);
    }
}
