package com.calrebex.myvector.ui.news.detail;

import com.calrebex.myvector.ui.base.MessageView;

/**
 * View contract of the news detail screen.
 */
public interface NewsDetailView extends MessageView {

    void showContent(String result);

    void showHeaderImage(String headerImage);

    /**
     * Called both when the page finishes and on failure, so it may run more than once.
     */
    void onContentReady();

    void goBack();

    void showWrongProfileDialog();
}
