/*
 * Contract the presenter uses to drive the expense screen: it fills the spinners and fields, reads
 * the form back, and shows progress, titles and messages. Getters return the raw field text and
 * the selected spinner positions. The presenter uses those positions as indexes into its own
 * lists, so a negative position means nothing is selected. Date texts must use the long pattern
 * that the presenter parses.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.ui.base.MessageView;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public interface ExpenseAddView extends MessageView {

    /**
     * results is the outcome word the presenter passes ("sent", "removed" or "updated"), and
     * resultsSize is the number of expenses involved.
     */
    void finishWithResult(String results, String dateText, int resultsSize);

    void setUnitPrice(double unitPrice);

    void showExpense(Imputacion expense);

    void setDateTo(String dateFrom);

    void setDateFromValue(String dateTo);

    void setWorkOrders(List<Imputacion> tasks);

    void setCategories(List<Imputacion> categories);

    void showCostCenters(List<Imputacion> costCenters);

    void showProjects(List<Imputacion> imputableProjects);

    void setUnits(int units);

    void applyUnitsFilter();

    void setupCommentTouch();

    void setComment(String reference);

    void showDatePicker(int dateFromDateToIndex, Calendar expenseDate);

    /**
     * Must be in the long date pattern the presenter parses; it is also reformatted for requests.
     */
    String getDateFrom();

    String getDateTo();

    String getUnits();

    String getUnitPrice();

    String getComment();

    /**
     * Index into the list last passed to showProjects, setWorkOrders, setCategories or
     * showCostCenters respectively; below zero when nothing is selected.
     */
    int getProjectPosition();

    int getWorkOrderPosition();

    int getCategoryPosition();

    int getCurrencyPosition();

    void selectProject(String contactId);

    void selectWorkOrder(String category);

    void selectCategory(String status);

    void selectCurrency(String currencyName);

    void showProgress();

    void hideProgress();

    void enableUnitPriceInput();

    void showSendError();

    void showText(String todayString);

    void showFile(File imageFile);

    void showExtraActions();

    void showDuplicateButton();

    void uploadImage(String imagePath);

    void setupScrollListeners();

    void showMessage2(int error_incomplete_data);

    void setTitle(int toolbar_title);
}
