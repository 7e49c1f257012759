package com.calrebex.myvector.ui.gms.hour.list;

import com.calrebex.myvector.schedule.Activity2;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.List;

/**
 * What HoursListPresenter drives on the hour list screen. The presenter calls some of these under
 * its own names; the default methods below pass those calls on to the screen's methods.
 */
public interface HoursListView extends MessageView {

    /**
     * Opens the screen to add a new hour.
     */
    void onAddHour();

    void showMiniCalendar();

    void hideMiniCalendar();

    /**
     * Appends the hours given to setHours as rows grouped by week, each group under a header row.
     */
    void showGroupedHours();

    /**
     * loadMode 2 is one day, 0 a week and any other value a month.
     */
    void showNoItemsMessage(String dateFrom, String dateTo, int loadMode);

    void showTutorial();

    void hideTutorial();

    void showLoading();

    void hideLoading();

    void setHours(List<Activity2> hours);

    /**
     * Removes the first row whose title (the record id) equals id.
     */
    void removeItem(String id);

    void showCalendarEvents();

    void updateSelection(List<String> selectedKeys);

    void exitActionMode();

    void showAlert(String message);

    void showSnackbar(String message);

    void showSnackbar(int resId);

    void showProgressDialog();

    void hideProgressDialog();

    void markSelectedAsSent();

    /**
     * Page 1 empties the rows and restarts paging.
     */
    void onItemsRemoved(int page);

    default void showMessage(String message) {
        showSnackbar(message);
    }

    default void showError(int resId) {
        showSnackbar(resId);
    }

    default void hideCalendar() {
        hideMiniCalendar();
    }

    default void preparePage(int page) {
        onItemsRemoved(page);
    }

    default void showMassiveLoading() {
        showProgressDialog();
    }

    default void hideMassiveLoading() {
        hideProgressDialog();
    }

    default void finishActionMode() {
        exitActionMode();
    }

    default void removeItems(List<String> ids) {
        for (String id : ids) {
            removeItem(id);
        }
    }
}
