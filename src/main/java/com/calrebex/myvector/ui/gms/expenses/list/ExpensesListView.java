package com.calrebex.myvector.ui.gms.expenses.list;

import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

/**
 * What ExpensesListPresenter asks of the expense list screen.
 */
public interface ExpensesListView extends MessageView {

    void showMessage(String message);

    void showMessageResource(int message);

    void showLoading();

    void hideLoading();

    void showCalendar();

    void hideCalendar();

    /** mode 2: one day (dateFrom), 0: a week, otherwise a month; dates as yyyy-MM-dd. */
    void showNoItemsMessage(String dateFrom, String dateTo, int mode);

    void showCalendarEvents();

    void showTutorial();

    void hideTutorial();

    /** Shows the expenses last given to setExpenses, grouped by week. */
    void displayExpenses();

    void setExpenses(List<Event> imputations);

    /** Empties the list when page is 1. */
    void resetList(int page);

    void navigateToAddExpense();

    /** Called with the ids of removed expenses. */
    void loadFiles(List<String> keys);

    void deleteSelectedExpenses();

    void markSelectedAsSent();

    void showProgressDialog();

    void hideProgressDialog();

    void exitActionMode();
}
