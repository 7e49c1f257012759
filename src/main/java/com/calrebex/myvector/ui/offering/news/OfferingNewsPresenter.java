/*
 * Loads one page of posts for a section through the range loader and relays the outcome to the
 * attached view.
 */
package com.calrebex.myvector.ui.offering.news;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.gateway.RangeLoader;
import com.calrebex.myvector.model.Post;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.util.List;

public final class OfferingNewsPresenter
extends ViewBoundPresenter<NewsPageListener> {
    private RangeLoader useCase;

    public OfferingNewsPresenter(NewsPageListener newsPageListener, RangeLoader rangeLoader) {
        super(newsPageListener);
        this.useCase = rangeLoader;
    }

    public final void loadNews(int sectionId, int page) {
        // The loader reports back through this callback, and each method first checks that the
        // inherited view field is still set.
        this.useCase.loadRange(sectionId, page, new ListCallback<Post>(){

            @Override
            public final void onProgress(int messageId) {
                if (OfferingNewsPresenter.this.view != null) {
                    OfferingNewsPresenter.this.view.showMessage(messageId);
                    OfferingNewsPresenter.this.view.hideLoading();
                }
            }

            @Override
            public final void onResults(List<Post> list) {
                // Results go to showNews, which appends them to what is already listed.
                if (OfferingNewsPresenter.this.view != null) {
                    ((NewsPageListener)OfferingNewsPresenter.this.view).showNews(list);
                }
            }
        });
    }

}
