/*
 * Handles a callback by starting DocumentRepository.getNews with it. The handler keeps no state
 * between calls, and the repository delivers the result.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class ResultHandlerImpl implements ResultHandler {
    private DocumentRepository documentRepository;

    public ResultHandlerImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void handle(ResultCallback resultCallback) {
        this.documentRepository.getNews(resultCallback);
    }
}
