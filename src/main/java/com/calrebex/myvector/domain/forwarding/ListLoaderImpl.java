/*
 * Implements loadList by calling DocumentRepository.getUserProfile with the callback. The result
 * delivered is therefore whatever that profile call produces.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class ListLoaderImpl implements ListLoader {
    private DocumentRepository documentRepository;

    public ListLoaderImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void loadList(ResultCallback resultCallback) {
        this.documentRepository.getUserProfile(resultCallback);
    }
}
