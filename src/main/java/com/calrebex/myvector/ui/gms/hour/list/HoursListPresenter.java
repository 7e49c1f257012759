package com.calrebex.myvector.ui.gms.hour.list;

import com.bignerdranch.android.multiselector.MultiSelector;
import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.query.WeekReportFilterRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.domain.response.RecordPage;
import com.calrebex.myvector.schedule.Activity2;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.gms.hour.list.adapter.HourAdapter;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.utils.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Loads the hour imputations for a date range page by page, and sends or removes selected ones
 * through the registration service.
 */
public final class HoursListPresenter extends ViewBoundPresenter<HoursListView> {

    StringProvider resources;

    private DetailService queryUseCase;
    private RegistrationService commandUseCase;

    /**
     * This is the range last requested. loadItems compares the new range with it to tell a new
     * range from a repeat request for the same one.
     */
    String dateFrom;
    String dateTo;

    /**
     * Callers pass loadMode 0 for a week, 1 for a month or titled period, and 2 for today only.
     * loadStatus is the page number sent with the request.
     */
    int loadMode;
    int loadStatus;

    private PreferenceStore preferences;

    public HoursListPresenter(HoursListActivity view, DetailService queryUseCase, RegistrationService commandUseCase,
                              PreferenceStore preferences, StringProvider resources) {
        super(view);
        this.queryUseCase = queryUseCase;
        this.commandUseCase = commandUseCase;
        this.preferences = preferences;
        this.resources = resources;
    }

    public void showSentMessage(int length) {
        host.showMessage(resources.getQuantityString(R.plurals.hour_message_sent_hour, length));
    }

    /**
     * Load items for the period named by the given title.
     * @param title The title of the period.
     */
    public void loadByTitle(String title) {
        // The list's own title, shown while the calendar is closed, loads nothing. Any other
        // title becomes a range, taking the first two entries as from and to.
        if(!title.equalsIgnoreCase(resources.getString(R.string.hour_list_toolbar_title))) {
            host.hideCalendar();
            host.showLoading();
            List<String> dateList =  DateUtils.monthRange(title);
            loadItems(dateList.get(0), dateList.get(1), 1);
        }
    }

    /**
     * Load data from server.
     * @param fromDate First date range.
     * @param toDate End date range.
     * @param mode Mode to load.
     */
    final void loadItems(final String fromDate, final String toDate, final int mode) {
        // fromDate and toDate must be non-null. On the first call dateFrom is null, so the range
        // always counts as new.
        if (!fromDate.equals(dateFrom) ||
                !toDate.equals(dateTo)) {

          // preparePage receives the page number from before the reset to 1.
          host.preparePage(loadStatus);
          loadStatus = 1;

          dateFrom = fromDate;
          dateTo = toDate;
          loadMode = mode;
        }
        WeekReportFilterRequest filter =  new WeekReportFilterRequest(dateFrom, dateTo);
        // When the range is unchanged, loadStatus is kept, so the same page number is requested
        // again.
        filter.pageNumber = loadStatus;
        filter.startIndex = (loadStatus - 1) * filter.pageSize;

        queryUseCase.requestDetails("imputacionHoraController", "list", filter, new ListCallback<ActionResult>() {
            @Override
            public void onResults(List<ActionResult> response) {
                // When view is null the whole response is dropped, including hiding the loading
                // indicator. Only the first ActionResult is read.
                if(view != null) {
                    view.hideLoading();
                    // Show the received items, or the empty message when the first page has none.
                    if (!response.get(0).result.records.isEmpty()) {
                        view.preparePage(loadStatus);

                        List<Activity2> items = new ArrayList<>(response.get(0).result.records.size());

                        for (Imputacion item : response.get(0).result.records) {

                            items.add(new Activity2(
                                    item.recordId,
                                    item.comentarioImputador,
                                    DateUtils.dateFromMillis(item.fecha),
                                    DateUtils.dateFromMillis(item.fecha),
                                    item.fecha,
                                    item.estadoId,
                                    item.semanaFrom,
                                    item.semanaTo,
                                    item.ordenTrabajoNombre,
                                    item.unidades,
                                    false,
                                    item.proyectoNombre,
                                    item.codigoExterno,
                                    item.categoria2Nombre,
                                    item.comentarioAprobador,
                                    item.jirable,
                                    item.imputacionJira));
                        }
                        view.setHours(items);

                        view.showGroupedHours();
                        view.showCalendarEvents();
                    } else {
                        // The empty message appears only for page 1. An empty later page only
                        // resets loadStatus to 1.
                        if (loadStatus == 1) {
                            view.hideTutorial();
                            view.showNoItemsMessage(dateFrom, dateTo, mode);
                        }
                        loadStatus = 1;
                    }
                }
            }

            @Override
            public void onProgress(int errorCode) {
                if(view != null) {
                    view.showMessage(errorCode);
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Load items for the date picked in the mini calendar.
     * @param date New date from mini-calendar.
     */
    public void loadDate(Date date) {
        // If today is selected, load only today's items.
        if(DateUtils.formatDate(date , "dd/MM/yyyy").equals(DateUtils.formatDate(new Date(), "dd/MM/yyyy"))) {
            host.showLoading();
            String currentDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
            loadItems(currentDate, currentDate, 2);
        } else {
            host.showLoading();
            // Any other date loads its whole week. The dd/MM/yyyy comparison ignores the time of
            // day, so two moments on the same day count as today alike.
            List<String> dateList =  DateUtils.weekDaysFrom(date, "yyyy-MM-dd");
            String firstDate = dateList.get(0);
            String lastDate = dateList.get(1);
            loadItems(firstDate, lastDate, 0);
        }
        host.hideCalendar();
    }

    /**
     * Facade to send the marked items to the server.
     */
    public void sendItems(List<String> ids) {

        view.showMassiveLoading();

        GmsRequest params = new GmsRequest<>();

        params.setAction("imputacionHoraController");
        params.setMethod("send");
        // The whole id list is added as one element of data, not one element per id.
        params.getData().add(ids);

        commandUseCase.requestRegistration(params, new ListCallback<ActionResult>() {

            @Override
            public void onResults(List<ActionResult> response) {
                // A null result shows the generic send error. A result with success false shows
                // the server's own message.
                RecordPage page = response.get(0).result;
                host.hideMassiveLoading();

                if (page != null) {
                    if(page.success && view != null) {
                        view.markSelectedAsSent();
                        view.finishActionMode();
                        // The plural form follows the number of ids. For example, 3 ids selects
                        // the form for 3.
                        view.showMessage(resources.getQuantityString(R.plurals.hour_message_sent_hour, ids.size()));
                    } else if (!page.success) {
                        host.showAlert(page.message);
                    }
                }  else {
                    host.showError(R.string.error_gms_send_failure);
                    host.hideMassiveLoading();
                }
            }

            @Override
            public void onProgress(int errorCode) {
                if (view != null) {
                    view.showError(errorCode);
                    view.hideMassiveLoading();
                }
            }
        });
    }

    /**
     * Send the selected items to the server, updating the view if success.
     * @param actionMode If the mode is active.
     * @param tracker Selected items in the list.
     * @param adapter Adapter to get the items selected from the collection.
     */
    public void sendSelectedItems(boolean actionMode, MultiSelector tracker, HourAdapter adapter) {
        // When action mode is off, the first call only starts action mode. Items are sent on a
        // later call made with actionMode true.
        if (!actionMode) {
            host.onAddHour();
            return;
        }

        List<String> ids = new ArrayList<>();

        // Selected positions are turned into adapter item ids. Each position must be a valid index
        // into adapter.items.
        for (int pos : tracker.getSelectedPositions()) {
            ids.add(adapter.items.get(pos).title);
        }

        sendItems(ids);
    }

    public void showRemovedMessage(int length) {
        host.showMessage(resources.getQuantityString(R.plurals.hour_message_removed_hour, length));
    }

    /**
     * Load items for the week of the given date.
     * @param dateString The date of this week in String.
     */
    public void loadImputationsForDate(String dateString) {
        host.showLoading();
        Date date = DateUtils.parseDate(dateString, "yyyy-MM-dd");

        // If the string does not parse, no request is made and the stored range is unchanged.
        if (date != null) {
            List<String> dateList =  DateUtils.weekDaysFrom(date, "yyyy-MM-dd");
            loadItems(dateList.get(0), dateList.get(1), 0);
        }
    }

    /**
     * Load items for the month of the given date.
     * @param date Date of the month to load.
     */
    public void loadMonth(Date date) {
        host.showLoading();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The month is formatted as "MMMM yyyy" in the default locale and parsed back by
        // monthRange. That method must therefore accept the same locale's month names.
        SimpleDateFormat simpleDate = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        List<String> dateList =  DateUtils.monthRange(simpleDate.format(cal.getTime()));
        loadItems(dateList.get(0), dateList.get(1), 1);
    }

    /**
     * Facade to remove the marked items in the server.
     */
    public void removeItems(final List<String> ids) {

        host.showMassiveLoading();

        GmsRequest params = new GmsRequest<>();

        params.setAction("imputacionHoraController");
        params.setMethod("remove");
        params.getData().add(ids);

        commandUseCase.requestRegistration(params, new ListCallback<ActionResult>() {

            @Override
            public void onResults(List<ActionResult> response) {

                RecordPage page = response.get(0).result;
                host.hideMassiveLoading();

                if (page != null) {
                    if(page.success && view != null) {
                        // Rows are removed from the list only after the server reports success.
                        view.removeItems(ids);
                        view.finishActionMode();
                        view.showMessage(resources.getQuantityString(R.plurals.hour_message_removed_hour, ids.size()));
                    } else if (!page.success) {
                        host.showAlert(page.message);
                    }
                }  else {
                    host.showError(R.string.error_gms_eliminate_failure);
                }
            }

            @Override
            public void onProgress(int errorCode) {
                if (view != null) {
                    view.showError(errorCode);
                    view.hideMassiveLoading();
                }
            }
        });
    }

    /**
     * Load items for the current month.
     */
    public void loadCurrentMonth() {
        host.showLoading();
        Calendar cal = Calendar.getInstance();

        // Same as loadMonth for the current date.
        SimpleDateFormat simpleDate = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        List<String> dateList =  DateUtils.monthRange(simpleDate.format(cal.getTime()));
        loadItems(dateList.get(0), dateList.get(1), 1);
    }

    /**
     * Facade to remove a single item in the server.
     */
    public void removeItem(final String id) {

        // Uses the normal loading indicator rather than the massive one used for batches.
        host.showLoading();

        GmsRequest params = new GmsRequest<>();

        params.setAction("imputacionHoraController");
        params.setMethod("remove");
        // The single id is wrapped in a list so the request has the same shape as a batch removal.
        params.getData().add(Collections.singletonList(id));

        commandUseCase.requestRegistration(params, new ListCallback<ActionResult>() {

            @Override
            public void onResults(List<ActionResult> response) {
                RecordPage page = response.get(0).result;
                host.hideLoading();

                if (page != null) {
                    if (page.success && view != null) {
                      view.removeItem(id);
                      view.showMessage(resources.getQuantityString(R.plurals.hour_message_removed_hour, 1));
                    } else if (!page.success) {
                      host.showAlert(page.message);
                    }
                } else {
                        host.showError(R.string.error_gms_eliminate_failure);
                }
            }

            @Override
            public void onProgress(int errorCode) {
                if (view != null) {
                    view.showError(errorCode);
                    view.hideLoading();
                }
            }
        });
    }

    public void showSavedMessage() {
        host.showMessage(R.string.hour_message_saved_hour);
    }

    public void showUpdatedMessage() {
        host.showMessage(R.string.hour_message_updated_hour);
    }

    /**
     * Set the correspondent message when an item has successfully been duplicated in the server.
     */
    public void showDuplicatedMessage() {
        host.showMessage(R.string.hour_message_duplicated_hour);
    }

    /**
     * Show the recycler view tutorial text if the user hasn't seen it.
     */
    public void showTutorialIfNeeded() {
        // Shows tutorial if user hasn't closed it.
        if(!preferences.get("KEY_MUST_HIDE_RECYCLER_VIEW_TUTORIAL", false)) {
            host.showTutorial();
        }
    }

    /**
     * Remember that the user dismissed the recycler view tutorial and hide it.
     */
    public void dismissTutorial() {
        // Once stored, the flag makes showTutorialIfNeeded skip the tutorial. When the key is
        // absent it reads as false.
        preferences.put("KEY_MUST_HIDE_RECYCLER_VIEW_TUTORIAL", true);
        host.hideTutorial();
    }
}
