/*
 * Loads a page by forwarding the page number, the type and the callback to
 * DocumentRepository.searchDirectory. The page index is passed through unchecked, so its range and
 * its base are set by the repository.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class PageLoaderImpl implements PageLoader {
    private DocumentRepository documentRepository;

    public PageLoaderImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void loadPage(int page, String type, ResultCallback resultCallback) {
        this.documentRepository.searchDirectory(page, type, resultCallback);
    }
}
