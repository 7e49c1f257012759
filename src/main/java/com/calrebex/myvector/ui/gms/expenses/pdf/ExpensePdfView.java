/*
 * Calls the PDF presenter makes on its screen: show a date picker, set either date, and open the
 * PDF dialog.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf;

import com.calrebex.myvector.ui.base.MessageView;

import java.util.Calendar;

public interface ExpensePdfView extends MessageView {
    void showDatePicker(int calendarType, Calendar calendar);

    void setDateFrom(String date);

    void setDateTo(String date);

    void openPdfDialog();
}
