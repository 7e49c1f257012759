/*
 * Calls the presenter makes into the screen during a search: loading state, issue rows, an
 * empty-result notice, or an error message id.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira;

import com.calrebex.myvector.schedule.KeyValue;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

public interface JiraBrowserView extends MessageView{

    void showJiraIssues(List<KeyValue> list);

    void showError(int messageId);

    void showNoResults();

    void showLoading();

    void hideLoading();
}
