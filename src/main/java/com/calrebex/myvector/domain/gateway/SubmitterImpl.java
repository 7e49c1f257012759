/*
 * Implements submit by asking TrendsRepository.getSectionMenu for its data and passing the
 * callback through. Nothing beyond the callback is sent.
 */
package com.calrebex.myvector.domain.gateway;

import com.calrebex.myvector.domain.remote2.TrendsRepository;
import com.calrebex.myvector.domain.callback2.ResultCallback;

public final class SubmitterImpl implements Submitter {
    private TrendsRepository trendsRepository;

    public SubmitterImpl(TrendsRepository trendsRepository) {
        this.trendsRepository = trendsRepository;
    }

    @Override
    public final void submit(ResultCallback resultCallback) {
        this.trendsRepository.getSectionMenu(resultCallback);
    }
}
