/*
 * Loads a section page by forwarding the section id, the page and the ListCallback unchanged to
 * TrendsRepository.getOfferingNews. Progress and the result list both come from that repository.
 */
package com.calrebex.myvector.domain.gateway;

import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.callback2.ListCallback;

public final class RangeLoaderImpl implements RangeLoader {
    private TrendsRepository trendsRepository;

    public RangeLoaderImpl(TrendsRepository trendsRepository) {
        this.trendsRepository = trendsRepository;
    }

    @Override
    public final void loadRange(int sectionId, int page, ListCallback listCallback) {
        this.trendsRepository.getOfferingNews(sectionId, page, listCallback);
    }
}
