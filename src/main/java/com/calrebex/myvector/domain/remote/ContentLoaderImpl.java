/*
 * Logs in to the document service by forwarding the username, the password and the callback to
 * DocumentRepository.login. It reports through the callback instead of returning a response,
 * unlike the loginSync call used by ResponseFetcherImpl.
 */
package com.calrebex.myvector.domain.remote;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class ContentLoaderImpl implements ContentLoader {
    private DocumentRepository documentRepository;

    public ContentLoaderImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void loadContent(String username, String password, ResultCallback resultCallback) {
        this.documentRepository.login(username, password, resultCallback);
    }
}
