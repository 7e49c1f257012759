/*
 * Callbacks the presenter uses to drive the dialog: toggle loading, clear on page 1, append
 * approved events, show the empty range and share named PDFs.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog;

import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

public interface ExpensePdfView
        extends
        MessageView {

    void showNoItems(String dateFrom, String dateTo);

    void showAcceptedExpenses(List<Event> expenses);

    void sharePdfs(List<String> month);

    /**
     * The activity clears its list and scroll state only when this is 1.
     */
    void resetPage(int pageIndex);

    void showLoading();

    void hideLoading();
}
