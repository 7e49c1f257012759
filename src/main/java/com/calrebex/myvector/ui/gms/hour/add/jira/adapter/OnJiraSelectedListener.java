package com.calrebex.myvector.ui.gms.hour.add.jira.adapter;

import com.calrebex.myvector.schedule.KeyValue;

/**
 * JiraBrowserActivity implements this and finishes with the chosen issue as its result.
 */
public interface OnJiraSelectedListener {

    /**
     * Called when a Jira issue is clicked in the list
     */
    void onJiraSelected(KeyValue jira);

}
