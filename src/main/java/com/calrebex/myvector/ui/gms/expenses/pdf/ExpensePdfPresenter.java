/*
 * Keeps the PDF screen's date range in order and passes its other requests straight back to the
 * view. Dates are compared by parsing the stored strings with one long-form pattern in the default
 * locale.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf;

import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ExpensePdfPresenter extends ViewBoundPresenter<ExpensePdfView> {
    public ExpensePdfPresenter(ExpensePdfActivity host) {
        super(host);
    }

    /**
     * Acts only when a to date is set. A from date picked after the to date moves the to date onto
     * it, so a from of the 20th with a to of the 10th gives the 20th for both. A to date picked
     * before the from date moves the from date the same way. A string that does not parse is
     * printed and leaves both dates unchanged.
     */
    void validateDateRange(int calendarType, String dateFrom, String dateTo) {
        if (dateTo != null && !dateTo.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", Locale.getDefault());
            try {
                Date convertedDateFrom = sdf.parse(dateFrom);
                Date convertedDateTo = sdf.parse(dateTo);
                if (calendarType == 0) {
                    if (convertedDateFrom.after(convertedDateTo))
                        host.setDateTo(dateFrom);
                } else if (calendarType == 1) {
                    if (convertedDateTo.before(convertedDateFrom))
                        host.setDateFrom(dateTo);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    void showDatePicker(int calendarType, Calendar calendar) {
        host.showDatePicker(calendarType, calendar);
    }

    public void setDefaultDateRange() {
        ExpensePdfView view = host;

        Calendar cal = Calendar.getInstance();
        // On the 1st the range starts on the 15th of the previous month, from the 2nd to the 15th
        // it starts on the 1st, and after that on the 15th. In January the month becomes -1, which
        // the lenient calendar rolls to December of the previous year.
        if (cal.get(Calendar.DAY_OF_MONTH) == 1) {
            cal.set(Calendar.DAY_OF_MONTH, 15);
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
        } else if (cal.get(Calendar.DAY_OF_MONTH) > 1 && cal.get(Calendar.DAY_OF_MONTH) <= 15) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        } else {
            cal.set(Calendar.DAY_OF_MONTH, 15);
        }

        view.setDateFrom(DateUtils.formatDate(cal.getTime(), "EEEE, dd 'de' MMMM 'de' yyyy"));
    }

    public void setTodayAsDateTo() {
        host.setDateTo(DateUtils.todayString());
    }

    public void onBuildAndSendClicked() {
        host.openPdfDialog();
    }
}
