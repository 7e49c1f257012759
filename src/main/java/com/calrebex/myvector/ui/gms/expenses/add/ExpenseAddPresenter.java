/*
 * Drives the screen that adds, edits or duplicates an expense. An int mode picks the case: 1 has
 * no loaded expense, 2 edits one and 3 duplicates one. Chained lookups fill the spinners: the
 * project list feeds loadTasks by position, the work orders feed loadCategories, and a separate
 * list supplies currencies; each callback reselects the loaded event's value. saveExpense reads
 * the form back through the host, validates it step by step and passes an ExpenseRequest to the
 * imputation service with SaveExpenseCallback, which may call sendExpenses next. The flags and the
 * lists indexed by position are shared across these asynchronous callbacks.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.query.DateSortRequest;
import com.calrebex.myvector.domain.query.ExpenseRequest;
import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.query.ImputationRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.domain.response.RecordPage;
import com.calrebex.myvector.domain.service2.FilterService;
import com.calrebex.myvector.domain.service2.ImputacionService;
import com.calrebex.myvector.domain.service2.ItemService;
import com.calrebex.myvector.domain.service2.ListService;
import com.calrebex.myvector.domain.service2.LookupService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.storage.ResultCallback;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ExpenseAddPresenter extends ViewBoundPresenter<ExpenseAddView> {

    /**
     * modified is set by onFormChanged and cleared after a successful save. sendExpenses saves
     * first while it is true.
     */
    boolean ready = true;
    /**
     * Also one of the three conditions saveExpense needs before it picks "update" over "create".
     */
    boolean modified;

    /**
     * Set back to true by every send response. onFormChanged clears it only once an event is
     * loaded.
     */
    boolean firstLoad = true;

    /**
     * Expense loaded by loadExpense for modes other than 1, and null otherwise. saveExpense copies
     * its title into the request id and its url into the approver comment, and SaveExpenseCallback
     * uses the title as the id to upload the image to and to send.
     */
    Event event;
    /**
     * Date text passed to finishWithResult; saveExpense, sendExpenses and removeExpenses each
     * rebuild it from the date-from field.
     */
    String dateText;

    /**
     * These lists are indexed by the spinner positions the host returns, so each must hold what
     * the matching spinner shows right now; costCenters is the list the currency id comes from.
     */
    List<Imputacion> imputableProjects;
    List<Imputacion> tasks;
    List<Imputacion> categories;
    List<Imputacion> costCenters;

    /**
     * Record ids of the current selections; projectCode, set by loadTasks or saveExpense, is also
     * the first key of the category filter.
     */
    String projectCode;
    String taskCode;
    String categoryCode;
    /**
     * Written by FirstItemCodeCallback and sent as the report category id; it is null when that
     * lookup found no record.
     */
    String firstItemCode;

    /**
     * When its imagePath is set, it names a local image that SaveExpenseCallback uploads and then
     * deletes.
     */
    S3TransferManager s3TransferManager;

    /**
     * Copies of the form taken at the start of each saveExpense call.
     */
    private String date, expenseDate, dateTo;
    private String units, unitPrice, comment;

    private int projectPosition, workOrderPosition, categoryPosition, currencyPosition;

    private ImputacionService imputacionService;
    private RecordService recordService;
    private ListService listService;
    private LookupService lookupService;
    private FilterService filterService;
    private RegistrationService registrationService;

    ItemService itemService;

    public ExpenseAddPresenter(AddExpenseActivity activity,
                               ListService listService,
                               RecordService recordService,
                               ImputacionService imputacionService,
                               LookupService lookupService,
                               FilterService filterService,
                               ItemService itemService,
                               RegistrationService registrationService,
                               S3TransferManager s3TransferManager) {
        super(activity);
        this.imputacionService = imputacionService;
        this.listService = listService;
        this.recordService = recordService;
        this.lookupService = lookupService;
        this.filterService = filterService;
        this.itemService = itemService;
        this.registrationService = registrationService;
        this.s3TransferManager = s3TransferManager;

        // Only tasks and categories start empty, so loadTasks and loadCategories can clear them
        // before any load. imputableProjects and costCenters stay null until their first results
        // arrive.
        tasks = new ArrayList<>();
        categories = new ArrayList<>();
    }

    /**
     * Treats both null and "" as empty.
     */
    private static boolean isFilled(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * Parses an integer. "3" gives true, and "0" or "-2" give false. "2.5", "" and null reach the
     * catch, show the incomplete-data message and give false.
     */
    private boolean isPositiveNumber(String number) {

        try {
            return Integer.parseInt(number) > 0;
        } catch (NumberFormatException e) {
            host.showMessage2(R.string.error_incomplete_data);
            return false;
        }

    }

    /**
     * Parses the date-from text with the long pattern of the default locale. If parsing fails, the
     * stack trace is printed and the calendar keeps the current date and time.
     */
    private Calendar getSelectedDate() {

        final Calendar calendar = Calendar.getInstance();
        final SimpleDateFormat sdfLong = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy",
                Locale.getDefault());

        try {
            calendar.setTime(sdfLong.parse(host.getDateFrom()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return calendar;
    }

    /**
     * Modes other than 1 read event.startDate, so event must be set before this runs for them.
     */
    private void applyMode(int mode) {

        // Mode 1 has no loaded expense, so today's date is shown
        if (mode == 1) {
            host.showText(DateUtils.todayString());
        } else {
            host.showText(ViewUtils.capitalize(DateUtils.formatLongDate(event.startDate)));
        }
    }

    /**
     * Prepares the form: the date text, comment touch handling, the units input filter and the
     * scroll listeners. Because it calls applyMode, event must be loaded first for modes other
     * than 1.
     */
    final void initView(int mode) {

        applyMode(mode);

        host.setupCommentTouch();
        host.applyUnitsFilter();
        // A new expense's units field starts at 1.
        if (mode == 1) host.setUnits(+1);

        host.setupScrollListeners();
    }

    /**
     * Mode 1 loads nothing. event is assigned before the lookups start (the projects are loaded
     * once, by the screen, right after) so their callbacks preselect project (contact), work
     * order (category), category (status) and currency.
     */
    final void loadExpense(int mode, Event selected) {

        if (mode != 1) {
            event = selected;
            applyMode(mode);
            host.setUnits(selected.count);
            host.setUnitPrice(selected.price);
            // The currency list loads here, after event is set, so its callback can select
            // event.currency.
            loadCostCenters();
            host.setComment(selected.reference);

            // A duplicated expense does not reuse the original image
            if (mode != 3) {
                // The title is used as the image key. The host is asked to show the image only
                // when the lookup reports it was found.
                s3TransferManager.getPresignedUrl(selected.title, new ResultCallback() {
                    @Override
                    public void onResult(boolean found) {
                        if (found) {
                            host.uploadImage(selected.title);
                        }
                    }
                });
            }
        }

        // A duplicate is saved without the original id
        if (mode == 3) {
            // With an empty title, saveExpense picks "create", so the duplicate is saved as a new
            // record.
            event.title = "";
        }
    }


    /**
     * A non-zero precio is a fixed price that the host displays; zero leaves the unit price for
     * the user to type.
     */
    final void showPriceOrEnable(Imputacion expense) {

        if (expense.precio != 0) {
            host.showExpense(expense);
        } else {
            host.enableUnitPriceInput();
        }
    }

    /**
     * Index 0 means the from date was just picked: if it falls after the to date, the to date
     * moves to match it. Index 1 means the to date was picked: if it falls before the from date,
     * the from date moves to match it. For example, a from date on the 10th and a newly picked to
     * date on the 5th sets the from date to the 5th. An empty or null to date, or text that does
     * not parse, changes nothing.
     */
    final void validateDateRange(int dateFromDateToIndex, String dateFrom, String dateTo) {

        if (dateTo != null && !dateTo.isEmpty()) {

            final SimpleDateFormat sdfLong = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy",
                    Locale.getDefault());

            try {
                Date dateFromParsed = sdfLong.parse(dateFrom);
                Date dateToParsed = sdfLong.parse(dateTo);

                if (dateFromDateToIndex == 0) {
                    if (dateFromParsed.after(dateToParsed)) {
                        host.setDateTo(dateFrom);
                    }
                } else if (dateFromDateToIndex == 1) {
                    if (dateToParsed.before(dateFromParsed)) {
                        host.setDateFromValue(dateTo);
                    }
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    final void pickDate(int field, Calendar expenseDate) {
        host.showDatePicker(field, expenseDate);
    }

    /**
     * With no pending changes, the given ids go to the controller's send method. Otherwise
     * saveExpense(101) runs, and SaveExpenseCallback clears modified and then calls back here with
     * the saved ids.
     */
    final void sendExpenses(List<String> expensesIds) {

        if (modified == false) {

            final GmsRequest<List<String>> request = new GmsRequest<>();
            request.setAction("imputacionGastoController");
            request.setMethod("send");
            request.getData().add(expensesIds);

            registrationService.requestRegistration(request, new ListCallback<ActionResult>() {

                @Override
                public void onResults(List<ActionResult> actionResults) {
                    // Every response resets firstLoad, whatever its outcome.
                    firstLoad = true;
                    // Only the first result is read; a null page is logged as a failed send and
                    // shows the send failure message.
                    final RecordPage page = actionResults.get(0).result;
                    if (page != null) {
                        if (page.success) {
                            host.hideProgress();
                            dateText = DateUtils.reformatLongDate(host.getDateFrom());
                            host.finishWithResult("sent", dateText, expensesIds.size());
                            Answers.getInstance().logCustom(new CustomEvent("SendExpense")
                                    .putCustomAttribute("expenses List", expensesIds.toString()).putCustomAttribute("success", "true"));

                        }
                    } else {
                        Answers.getInstance().logCustom(new CustomEvent("SendExpense")
                                .putCustomAttribute("expenses List", expensesIds.toString()).putCustomAttribute("success", "false"));
                        host.showMessage(R.string.error_gms_send_failure);
                    }
                }

                @Override
                public void onProgress(int error) {
                    host.showMessage(error);
                }
            });

        } else {
            // Pending changes are saved first and sent afterwards
            saveExpense(101);
        }
    }

    /**
     * position is the selected project. A negative value means no selection, and the work order
     * list is then shown empty. When the lookup answers, tasks is replaced by its records.
     */
    final void loadTasks(int position) {

        tasks.clear();

        if (position >= 0) {
            projectCode = imputableProjects.get(position).recordId;

            lookupService.lookup(projectCode, new ListCallback<ActionResult>() {
                @Override
                public void onResults(List<ActionResult> actionResults) {
                    tasks = actionResults.get(0).result.records;
                    host.setWorkOrders(tasks);
                    if (event != null) {
                        host.selectWorkOrder(event.category);
                    }
                }

                @Override
                public void onProgress(int error) {
                    host.showMessage(error);
                }
            });

        } else {
            host.setWorkOrders(tasks);
        }
    }

    /**
     * Shows progress and asks the controller's remove method to delete the ids. On success the
     * screen finishes with "removed" and the count of ids. A null page or a progress error shows
     * the removal error.
     */
    final void removeExpenses(final List<String> expensesIds) {

        this.host.showProgress();

        final GmsRequest<List<String>> request = new GmsRequest<>();
        request.setAction("imputacionGastoController");
        request.setMethod("remove");
        request.getData().add(expensesIds);

        registrationService.requestRegistration(request, new ListCallback<ActionResult>() {

            @Override
            public void onResults(List<ActionResult> actionResults) {
                host.hideProgress();
                final RecordPage page = actionResults.get(0).result;
                if (page != null) {
                    if (page.success) {
                        dateText = DateUtils.reformatLongDate(host.getDateFrom());
                        host.finishWithResult("removed", dateText, expensesIds.size());
                    }
                } else {
                    host.showMessage(R.string.error_gms_eliminate_failure);
                }
            }

            @Override
            public void onProgress(int error) {
                host.hideProgress();
                host.showMessage(R.string.error_gms_eliminate_failure);
            }
        });
    }

    /**
     * The request carries the date shown in the date-from field, parsed by getSelectedDate. A null
     * page leaves the project list as it was.
     */
    final void loadImputableProjects() {

        final ImputationRequest request = new ImputationRequest(getSelectedDate());
        recordService.requestRecords("imputacionGastoController", "proyectosImputables",
                request, new ListCallback<ActionResult>() {
                    @Override
                    public void onResults(List<ActionResult> results) {
                        final RecordPage record = results.get(0).result;
                        if (record != null) {
                            imputableProjects = record.records;
                            host.showProjects(imputableProjects);
                            if (event != null) {
                                host.selectProject(event.contact);
                            }
                        }
                    }

                    @Override
                    public void onProgress(int error) {
                        host.showMessage(error);
                    }
                });
    }

    /**
     * position is the selected work order. Categories are filtered by the current projectCode and
     * the code of that work order.
     */
    final void loadCategories(int position) {

        categories.clear();

        if (position >= 0) {
            taskCode = tasks.get(position).recordId;

            filterService.requestFiltered(projectCode, taskCode, new ListCallback<ActionResult>() {
                @Override
                public void onResults(List<ActionResult> results) {
                    final RecordPage records = results.get(0).result;
                    if (records != null) {
                        final List<Imputacion> allCategories = records.records;
                        final List<Imputacion> uniqueCategories = new ArrayList<>();
                        final Set<String> seenCodes = new HashSet<>();
                        // Keeps the last entry of each code, in the original order
                        Collections.reverse(allCategories);
                        // For example, entries A1, B, A2, where A1 and A2 share a code, reverse to
                        // A2, B, A1. The loop keeps A2 and B, and the second reverse gives B, A2.
                        // The service's own list is reversed in place.
                        for (Imputacion category : allCategories) {
                            if (seenCodes.add(category.recordId)) {
                                uniqueCategories.add(category);
                            }
                        }
                        Collections.reverse(uniqueCategories);
                        categories = uniqueCategories;

                        host.setCategories(categories);
                        if (event != null) {
                            host.selectCategory(event.status);
                        }
                    }
                }

                @Override
                public void onProgress(int error) {
                    host.showMessage(error);
                }
            });


        } else {
            host.setCategories(categories);
        }
    }

    /**
     * Loads the list shown in the currency spinner; when it arrives, the loaded event's currency
     * is selected.
     */
    final void loadCostCenters() {

        listService.loadList(new ListCallback<ActionResult>() {
            @Override
            public void onResults(List<ActionResult> results) {
                costCenters = results.get(0).result.records;
                host.showCostCenters(costCenters);

                if (event != null) {
                    host.selectCurrency(event.currency);
                }
            }

            @Override
            public void onProgress(int error) {
                host.showMessage(error);
            }
        });

    }

    /**
     * mode is passed to SaveExpenseCallback: 101 sends the saved expense afterwards, and any other
     * value finishes the screen. The form is read once into fields, then checked in the order
     * date, project, work order, category, units, price, currency. The first missing step stops
     * the chain, and the incomplete-data message is shown.
     */
    final void saveExpense(final int mode) {

        host.showProgress();

        expenseDate = DateUtils.reformatLongDate(host.getDateFrom());
        // dateText gets the same value as expenseDate; it is the value the finish result uses
        // later.
        dateText = DateUtils.reformatLongDate(host.getDateFrom());
        dateTo = DateUtils.reformatLongDate(host.getDateTo());
        // Today's date in the reformatted form, sent as the request date.
        date = DateUtils.reformatLongDate(DateUtils.todayString());

        projectPosition = host.getProjectPosition();
        workOrderPosition = host.getWorkOrderPosition();
        categoryPosition = host.getCategoryPosition();

        units = host.getUnits();
        unitPrice = host.getUnitPrice();
        currencyPosition = host.getCurrencyPosition();
        comment = host.getComment();

        boolean complete = false;

        boolean checkProjects = false;
        boolean checkTasks = false;
        boolean checkCategories = false;
        boolean checKUnits = false;
        boolean checkPrice = false;
        boolean checkCurrency = false;

        if (isFilled(expenseDate)) {

            // A negative position means nothing is selected; otherwise it indexes the list loaded
            // earlier.
            if (projectPosition >= 0) {
                projectCode = imputableProjects.get(projectPosition).recordId;
                checkProjects = true;
            }

            if (checkProjects) {

                if (workOrderPosition >= 0) {
                    taskCode = tasks.get(workOrderPosition).recordId;
                    checkTasks = true;
                }

                if (checkTasks) {

                    if (categoryPosition >= 0) {
                        categoryCode = categories.get(categoryPosition).recordId;
                        checkCategories = true;
                    }

                    if (checkCategories) {
                        checKUnits = isPositiveNumber(units);
                        if (checKUnits) {

                            // The price is only checked for being non-empty; it is not parsed.
                            if (!unitPrice.isEmpty()) {
                                checkPrice = true;
                            } else {
                                host.showMessage2(R.string.error_incomplete_data);
                            }

                            if (checkPrice) {
                                // Currency only needs a selected position; its id is taken from
                                // costCenters below.
                                if (currencyPosition >= 0) {
                                    checkCurrency = true;
                                }

                                if (checkCurrency) {
                                    complete = true;
                                }
                            }
                        }
                    }
                }
            }
        }

        ExpenseRequest expenseRequest = null;

        if (complete) {

            expenseRequest = new ExpenseRequest();

            // A filled to date makes a MASIVA request over the from/to range; otherwise the
            // request is INDIVIDUAL for the single expense date.
            if (isFilled(dateTo)) {
                expenseRequest.imputationType = "MASIVA";
                expenseRequest.dateFrom = dateText;
                expenseRequest.dateTo = dateTo;
            } else {
                expenseRequest.imputationType = "INDIVIDUAL";
                expenseRequest.expenseDate = expenseDate;
            }

            if (event != null) {
                expenseRequest.id = event.title;
                expenseRequest.approverComment = event.url;
            }

            expenseRequest.date = date;
            expenseRequest.projectId = projectCode;
            expenseRequest.saleCategoryId = categories.get(categoryPosition).recordId;
            expenseRequest.unitPrice = unitPrice;
            expenseRequest.currencyId = costCenters.get(currencyPosition).recordId;
            expenseRequest.workOrderId = tasks.get(workOrderPosition).recordId;
            expenseRequest.reportCategoryId = firstItemCode;
            expenseRequest.units = units;
            expenseRequest.imputationComment = comment;
        }

        if (expenseRequest != null) {

            // Midnight today in the default time zone: a save at 15:42 gives today's 00:00:00.000,
            // which goes into the DateSortRequest.
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            final DateSortRequest sortByDate = new DateSortRequest(calendar.getTimeInMillis());

            // "update" only when modified, an event is loaded and its title is not empty; every
            // other case is "create".
            String method = modified && event != null && !"".equals(event.title) ? "update" : "create";

            imputacionService.saveImputacion(
                    expenseRequest, sortByDate, "imputacionGastoController", method, new SaveExpenseCallback(this, mode));
        } else {
            // Balances the showProgress call at the start of the method.
            host.hideProgress();
            host.showMessage2(R.string.error_incomplete_data);
        }

    }

    /**
     * Sets modified on every form edit, so the next sendExpenses saves first, and a save with a
     * loaded event that has a title becomes an update.
     */
    final void onFormChanged() {
        modified = true;

        if (event != null && firstLoad) {
            firstLoad = false;
        }
    }

    public final void initExtraActions(int mode) {

        // Mode 2 edits an existing expense
        if (mode == 2) {
            this.host.showExtraActions();
        }

    }

    public final void applyTitle(int mode) {

        // Modes other than 2 and 3 leave the title unchanged.
        switch (mode) {
            case 2:
                host.setTitle(R.string.expense_edit_expense_toolbar_title);
                break;

            case 3:
                host.setTitle(R.string.expense_duplicate_expense_toolbar_title);
                break;
        }
    }

    public final void initDuplicateButton(int mode) {
        if (mode == 2) {
            this.host.showDuplicateButton();
        }
    }
}
