/*
 * Drives the expenses list screen: it turns month, menu, calendar-day and week selections into a
 * start and end date pair, asks the action service for that range's expense records, and maps each
 * record into a calendar Event handed to the view. It also sends or removes selected expenses
 * through the registration service and shows count-based result messages, and stores whether the
 * list tutorial was dismissed. The last requested range, its date mode and the page number live in
 * fields between calls, and loadImputations compares against them to decide when the list must be
 * reset.
 */
package com.calrebex.myvector.ui.gms.expenses.list;

import android.net.ParseException;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.domain.service2.SessionHandler;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.query.WeekReportRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.domain.response.RecordPage;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.storage.PreferenceStore;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.ExpenseAdapter;
import com.calrebex.myvector.utils.StringProvider;
import com.calrebex.myvector.utils.date.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ExpensesListPresenter extends ViewBoundPresenter<ExpensesListView> {
  private ActionService imputationService;
  private RegistrationService serviceExecutor;
  private SessionHandler expenseUseCase;
  private PreferenceStore preferences;
  private UploadService userSession;
  StringProvider resourceProvider;

  /**
   * The range of the last request; both start as null, so the first loadImputations call always
   * counts as a new range.
   */
  String startDate;
  String endDate;

  // 0 = Load by week
  // 1 = Load by month
  // 2 = Load the current day
  int dateMode;
  /**
   * Within this class it is only set to 1; it starts at 0, so the very first reset is passed 0.
   */
  int pendingRefresh; // page number sent with the list request

  public ExpensesListPresenter(ExpensesListActivity expensesListActivity,
                               ActionService imputationService,
                               RegistrationService serviceExecutor,
                               SessionHandler expenseUseCase,
                               PreferenceStore preferences,
                               StringProvider resourceProvider, UploadService userSession) {
    super(expensesListActivity);
    this.imputationService = imputationService;
    this.serviceExecutor = serviceExecutor;
    this.expenseUseCase = expenseUseCase;
    this.preferences = preferences;
    this.resourceProvider = resourceProvider;
    this.userSession = userSession;
  }

  /**
   * When either bound differs from the stored one, the host list is reset with the old page
   * number, the page goes back to 1, and the new range and mode are stored; otherwise the stored
   * values are reused and the dateMode argument is ignored. Both date arguments must be non-null,
   * since equals is called on them.
   */
  void loadImputations(final String startDate, final String endDate, int dateMode) {
    if (!startDate.equals(this.startDate) || !endDate.equals(this.endDate))
    {
      host.resetList(pendingRefresh);
      pendingRefresh = 1;
      this.startDate = startDate;
      this.endDate = endDate;
      this.dateMode = dateMode;
    }

    // Built from the stored fields, which at this point equal the arguments in either case.
    WeekReportRequest imputationRequest = new WeekReportRequest(this.startDate, this.endDate);
    imputationRequest.pageNumber = pendingRefresh;

    imputationService.requestAction("imputacionGastoController", "list", imputationRequest, new ListCallback<ActionResult>() {

      @Override
      public void onResults(List<ActionResult> results) {
        // The view may be gone by the time the response arrives; then the result is dropped
        // without touching the UI.
        if (view == null) {
          return;
        }
        view.hideProgressDialog();

        // Only the first result is read. With records, the list is reset again and rebuilt from
        // them; without, the no-items message appears only on page 1, using the stored range and
        // mode.
        if (!results.get(0).result.records.isEmpty()) {
          view.resetList(pendingRefresh);

          List<Event> events = new ArrayList<>();
          for (Imputacion imputacion : results.get(0).result.records) {
            // The expense date is passed both raw in millis and as a Date, the amount goes in as
            // its string form, and the flag after the amount is always false here.
            Event event = new Event(imputacion.recordId,
                    imputacion.fechaGasto,
                    DateUtils.dateFromMillis(imputacion.fechaGasto),
                    DateUtils.dateFromMillis(imputacion.fechaHasta),
                    imputacion.nombreCategoriaReporte,
                    String.valueOf(imputacion.importe),
                    false, imputacion.estado,
                    imputacion.nombreOrdenTrabajo,
                    imputacion.nombreProyecto,
                    imputacion.nombreCategoriaVenta,
                    imputacion.unidades,
                    imputacion.precioUnitario,
                    imputacion.monedaId,
                    imputacion.comentarioImputador,
                    imputacion.semanaFrom,
                    imputacion.semanaTo,
                    imputacion.comentarioAprobador);
            events.add(event);
          }
          view.setExpenses(events);
          view.displayExpenses();
          // A parse failure while marking calendar days is printed and skipped, so the list stays
          // shown even when the calendar marks fail.
          try {
            view.showCalendarEvents();
          } catch (ParseException e) {
            e.printStackTrace();
          }
        }
        else
        {
          if (pendingRefresh == 1) {
            view.hideTutorial();
            view.showNoItemsMessage(ExpensesListPresenter.this.startDate, ExpensesListPresenter.this.endDate, ExpensesListPresenter.this.dateMode);
          }
          pendingRefresh = 1;
        }
      }

      @Override
      public void onProgress(int type) {
        // A progress or error report shows the given message resource and also ends the progress
        // dialog.
        if (view != null) {
          view.showMessageResource(type);
          view.hideProgressDialog();
        }
      }
    });

  }

  /**
   * When not confirmed, this opens the add-expense screen instead of sending. Otherwise each
   * position from tracker.getSelectedPositions() is a row of adapter.rows, whose title is the id.
   */
  public void onSendConfirmed(boolean isConfirmed, com.bignerdranch.android.multiselector.MultiSelector tracker, ExpenseAdapter adapter){
    if (!isConfirmed)
    {
      this.host.navigateToAddExpense();
    }
    else{
      List<String> imputacionIds = new ArrayList<>();
      for(int position: tracker.getSelectedPositions())
      {
        String imputacionId = adapter.rows.get(position).title;
        imputacionIds.add(imputacionId);
      }
      sendImputations(imputacionIds);
    }
  }

  /**
   * Formats the month as "MMMM yyyy" in the default locale and lets DateUtils.monthRange turn that
   * name into the first and last day, then loads in month mode.
   */
  public void onMonthChanged(Date newMonth) {
    this.host.showProgressDialog();

    Calendar cal = Calendar.getInstance();
    cal.setTime(newMonth);
    String monthName = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(cal.getTime());

    List<String> dates = DateUtils.monthRange(monthName);
    loadImputations(dates.get(0), dates.get(1), 1);
  }

  public void onMenuItemSelected(String menuItem) {
    // The entry whose text equals the toolbar title, ignoring case, does nothing; any other entry
    // is taken as a month name for monthRange.
    if(!menuItem.equalsIgnoreCase(resourceProvider.getString(R.string.expense_list_toolbar_title)))
    {
      this.host.hideCalendar();
      this.host.showProgressDialog();

      List<String> dates = DateUtils.monthRange(menuItem);
      loadImputations(dates.get(0), dates.get(1), 1);
    }
  }

  public void onDateSelected(Date dateClickedObject) {

    // Days are compared as dd/MM/yyyy strings, so time of day is ignored. Today loads a single-day
    // range in mode 2 with both bounds in yyyy-MM-dd; any other day loads the week around it via
    // weekDaysFrom in mode 0, without showing the progress dialog.
    String fecha = DateUtils.formatDate(dateClickedObject, "dd/MM/yyyy");
    String actualDate = DateUtils.formatDate(new Date(), "dd/MM/yyyy");

    if(fecha.equals(actualDate)){
      this.host.showProgressDialog();

      String actualDateUS = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
      loadImputations(actualDateUS, actualDateUS, 2);
    }
    else{
      List<String> dates = DateUtils.weekDaysFrom(dateClickedObject, "yyyy-MM-dd");
      loadImputations(dates.get(0), dates.get(1), 0);
    }
    this.host.hideCalendar();
  }

  public void onTutorialDismissed() {
    // showTutorialIfNeeded reads this key with a default of false, so the tutorial shows on every
    // call until it has been dismissed once.
    preferences.put("KEY_MUST_HIDE_RECYCLER_VIEW_TUTORIAL", true);
    this.host.hideTutorial();
  }

  public void showSentMessage(int count) {
    // The count selects the plural form of the message for the current locale.
    this.host.showMessage(resourceProvider.getQuantityString(R.plurals.expense_message_sent_expense, count));
  }

  public void showRemovedMessage(int count) {
    this.host.showMessage(resourceProvider.getQuantityString(R.plurals.expense_message_removed_expense, count));
  }

  public void showSavedMessage() {
    this.host.showMessageResource(R.string.expense_message_saved_expense);
  }

  public void showUpdatedMessage() {
    this.host.showMessageResource(R.string.expense_message_updated_expense);
  }

  public void showDuplicatedMessage() {
    this.host.showMessageResource(R.string.expense_message_duplicated_expense);
  }

  public void showTutorialIfNeeded() {
    boolean shouldHideWalkthrough = preferences.get("KEY_MUST_HIDE_RECYCLER_VIEW_TUTORIAL", false);

    if (!shouldHideWalkthrough) {
      this.host.showTutorial();
    }
  }

  void loadCurrentMonth() {
    this.host.showProgressDialog();

    Calendar cal = Calendar.getInstance();
    String monthName = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(cal.getTime());

    List<String> dates = DateUtils.monthRange(monthName);
    loadImputations(dates.get(0), dates.get(1), 1);
  }

  /**
   * Parses a yyyy-MM-dd string and loads the week containing that date in mode 0; if parsing
   * yields null, no request is made.
   */
  void onMonthSelected(String selectedYearMonth) {
    this.host.showProgressDialog();

    Date monthSelected = DateUtils.parseDate(selectedYearMonth, "yyyy-MM-dd");

    if (monthSelected != null) {
      List<String> dates = DateUtils.weekDaysFrom(monthSelected, "yyyy-MM-dd");
      loadImputations(dates.get(0), dates.get(1), 0);
    }
  }

  /**
   * The whole id list is added as one element of the request data under action
   * "imputacionGastoController" and method "send". On a successful page the host marks the
   * selected rows as sent, leaves action mode and shows a count-based message; a null page shows
   * the send-failure message, and an unsuccessful page only hides the loading indicator.
   */
  public void sendImputations(final List<String> imputationIds) {
    this.host.showLoading();
    GmsRequest imputationsIdsRequest = new GmsRequest<>();
    imputationsIdsRequest.setAction("imputacionGastoController");
    imputationsIdsRequest.setMethod("send");
    imputationsIdsRequest.getData().add(imputationIds);

    serviceExecutor.requestRegistration(imputationsIdsRequest,
            new ListCallback<ActionResult>() {
              @Override
              public void onResults(List<ActionResult> results) {
                // Only the first result's page is read; hideLoading runs before any branch, so the
                // indicator is cleared in every outcome.
                RecordPage page = results.get(0).result;
                host.hideLoading();

                if (page != null) {
                  if (page.success) {
                    host.markSelectedAsSent();
                    host.exitActionMode();
                    host.showMessage(resourceProvider.getQuantityString(R.plurals.expense_message_sent_expense, imputationIds.size()));
                  }
                } else {
                  host.showMessageResource(R.string.error_gms_send_failure);
                }
              }

              @Override
              public void onProgress(int type) {
                host.showMessageResource(type);
                host.hideLoading();
              }
            });
  }

  /**
   * Same request shape as sendImputations with method "remove". On success the host gets the ids
   * through loadFiles before deleting the selected rows and leaving action mode; an unsuccessful
   * page shows the server's message and a null page the removal-failure message.
   */
  public void removeImputations(final List<String> imputationIds) {
    this.host.showLoading();
    GmsRequest imputationsIdsRequest = new GmsRequest<>();
    imputationsIdsRequest.setAction("imputacionGastoController");
    imputationsIdsRequest.setMethod("remove");
    imputationsIdsRequest.getData().add(imputationIds);

    serviceExecutor.requestRegistration(imputationsIdsRequest,
            new ListCallback<ActionResult>() {
              @Override
              public void onResults(List<ActionResult> results) {
                RecordPage page = results.get(0).result;
                host.hideLoading();

                if (page != null) {
                  if (page.success) {
                    host.loadFiles(imputationIds);
                    host.deleteSelectedExpenses();
                    host.exitActionMode();
                    host.showMessage(resourceProvider.getQuantityString(R.plurals.expense_message_removed_expense, imputationIds.size()));
                  } else {
                    host.showMessage(page.message);
                  }
                } else {
                  host.showMessageResource(R.string.error_gms_eliminate_failure);
                  host.hideLoading();
                }
              }

              @Override
              public void onProgress(int type) {
                host.showMessageResource(type);
                host.hideLoading();
              }
            });
  }

}
