/*
 * Loads an item by passing the type string and the callback unchanged to
 * DocumentRepository.getNewsArticle. The repository alone decides what is fetched and when the raw
 * ResultCallback fires.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class ItemLoaderImpl implements ItemLoader {
    private DocumentRepository documentRepository;

    public ItemLoaderImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void loadItem(String type, ResultCallback resultCallback) {
        this.documentRepository.getNewsArticle(type, resultCallback);
    }
}
