/*
 * Declares what AddHourPresenter needs from its screen: getters that read the form fields and list
 * positions, setters that fill the pick lists and restore a selection by id, loading and date
 * picker toggles, and finishWithResult, which receives the action, start date and entry count.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.ui.base.MessageView;

import java.util.Calendar;
import java.util.List;

public interface AddHourView extends MessageView {
    void showLoading();

    void hideLoading();

    boolean isMultiSelect();

    String getHours();

    String getStartTime();

    String getEndTime();

    String getStartDate();

    String getEndDate();

    /**
     * A negative position means nothing is selected.
     */
    int getProjectIndex();

    int getWorkOrderIndex();

    int getCategoryIndex();

    String getComment();

    void setDateFrom(String date);

    void setDateTo(String date);

    void setDateFromText(String date);

    void showDatePicker(int direction, Calendar calendar);

    /**
     * Must use the long pattern AddHourPresenter parses, or the presenter falls back to the
     * current date.
     */
    String getSelectedDate();

    void showEmptyState();

    void setHours(int value);

    void setComment(String comment);

    void setTitle(int titleResId);

    void setProjects(List<Imputacion> items);

    void setWorkOrders(List<Imputacion> items);

    void setCategories(List<Imputacion> items);

    void setCategoriesVisible(boolean visible);

    void setJiraCodes(List<Imputacion> codes);

    void finishWithResult(String action, String dateFrom, int size);

    void showProgress();

    void hideProgress();

    void closeDatePicker();

    void openDatePicker();

    int getSelectedIndex();

    void selectProject(String projectId);

    void selectWorkOrder(String workOrderId);

    void selectCategory(String categoryId);

    void showSnackbar(int messageResId);

    void showMessage(String message);
}
