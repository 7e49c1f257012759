/*
 * Saves a user-info field by forwarding the field name, the value and the callback unchanged to
 * DocumentRepository.saveUserInfo. Nothing is checked here, so empty or null arguments reach the
 * repository as given.
 */
package com.calrebex.myvector.domain.forwarding;

import com.calrebex.myvector.domain.remote2.DocumentRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class ItemsLoaderImpl implements ItemsLoader {
    private DocumentRepository documentRepository;

    public ItemsLoaderImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final void saveUserInfo(String field, String value, ResultCallback resultCallback) {
        this.documentRepository.saveUserInfo(field, value, resultCallback);
    }
}
