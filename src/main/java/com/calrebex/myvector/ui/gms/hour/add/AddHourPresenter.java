/*
 * Runs the add, edit and duplicate hour form: it fills cascading pick lists from remote calls
 * (projects for the selected date, then work orders of the chosen project, first-level categories
 * of the chosen work order and, through CategoriesCallback and TypesCallback, second-level ones,
 * plus Jira codes per project), and it saves the entry the form describes. The loaded lists and
 * the ids picked from them are shared fields that the callbacks write and saveHour reads. The
 * view's indexes point into those lists, so each list must be loaded before its index is used.
 * saveHour validates the form, builds an ImputationRequest, clears hourItems, parks the create or
 * update in pendingSave and calls loadImputableItems; the first listing records the entries
 * already in the range and then runs the save. With send code 101, a created entry is found by a
 * second listing and passed to sendHours, while an updated one is sent by its own id.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.query.GmsJiraRequest;
import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.query.ImputationRequest;
import com.calrebex.myvector.domain.query.WeekReportFilterRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.domain.response.RecordPage;
import com.calrebex.myvector.domain.service2.DetailService;
import com.calrebex.myvector.domain.service2.PayloadService;
import com.calrebex.myvector.domain.service2.RecordService;
import com.calrebex.myvector.domain.service2.RegistrationService;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;
import com.calrebex.myvector.schedule.Activity2;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class AddHourPresenter extends ViewBoundPresenter<AddHourView> {
    /**
     * Lowest valid position in a pick list; saveHour treats any index below it as no selection.
     */
    private final int MIN_INDEX = 0;
    /**
     * Passed by loadCategories as the imputationType of CategoriesCallback and TypesCallback; with
     * its value 1, TypesCallback shows the category block only when the second-level list has at
     * least one item.
     */
    private final int MAX_INDEX = 1;
    /**
     * Full Jira code records last stored by ImputableItemsCallback; the view gets reduced copies
     * instead.
     */
    List<Imputacion> itemsList;
    boolean isNew = true;
    /**
     * Entries found in the date range before a create is sent. Null means the first listing of the
     * current save has not arrived yet, which is how loadImputableItems tells its two calls apart.
     */
    List<Imputacion> hourItems;
    /**
     * Create or update request prepared by saveHour; it runs only after the first listing of the
     * range has filled hourItems.
     */
    Runnable pendingSave;
    /**
     * Serves the project, work order and category lists and the create and update calls.
     */
    RecordService useCase;

    /**
     * Record ids of the current project, work order and first-level category; the load methods and
     * CategoriesCallback set them when a choice is made, and saveHour copies them into the
     * request.
     */
    String projectId;
    String workOrderId;
    String categoryId;

    /**
     * Carries the send and remove calls.
     */
    private RegistrationService hourUseCase;
    /**
     * Serves the listing of entries in a date range used around a save.
     */
    private DetailService workOrderUseCase;
    /**
     * Serves the Jira codes of a project.
     */
    PayloadService projectUseCase;

    /**
     * Lists mirroring what the view shows, so the view's indexes can be resolved to record ids;
     * categories holds the first level until TypesCallback replaces it with the second level.
     */
    List<Imputacion> projects;
    List<Imputacion> workOrders;
    List<Imputacion> categories;
    /**
     * Second-level category id, sent as category2Id; set by TypesCallback and loadSelectedMonth.
     */
    String typeId;

    /**
     * Entry being edited or duplicated, or null for a new one. When set, each list load reselects
     * its stored project (host), work order (place) and category (owner), and its title is used as
     * the entry id.
     */
    Activity2 editedHour;
    /**
     * When true, sendHours saves the form first with send code 101 instead of sending ids
     * directly.
     */
    boolean isEditing;

    /**
     * Snapshot of the form taken at the start of each saveHour call.
     */
    private String startDate;
    private String endDate;
    private String hours;
    private String startTime;
    private String endTime;

    /**
     * Start date in the reformatted form, passed back through finishWithResult.
     */
    String savedDate;
    private String dateEnd;
    private String selectedCategory;
    private int categoryIndex;
    private int projectIndex;
    private int workOrderIndex;

    private String comment;
    private String date;

    /**
     * The three lists start empty rather than null, so clear() and setWorkOrders work before any
     * result has arrived.
     */
    public AddHourPresenter(AddHourActivity activity, RecordService recordService, RegistrationService hourUseCase,
                            DetailService workOrderUseCase, PayloadService projectUseCase) {
        super(activity);

        useCase = recordService;
        this.hourUseCase = hourUseCase;
        this.workOrderUseCase = workOrderUseCase;
        this.projectUseCase = projectUseCase;

        workOrders = new ArrayList<>();
        projects = new ArrayList<>();
        categories = new ArrayList<>();
    }

    /**
     * Parses the view's selected date with the long pattern in the default locale; if the text
     * does not match, the exception is printed and the calendar keeps the current time.
     */
    private Calendar parseSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", Locale.getDefault());
        try {
            calendar.setTime(formatter.parse(host.getSelectedDate()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * Type 1 fills the from date with today; any other type uses editedHour's start date, so
     * editedHour must already be set.
     */
    private void loadFilterOptions(int type) {
        String dateFrom;
        if (type == 1) {
            dateFrom = DateUtils.todayString();
        } else {
            dateFrom = ViewUtils.capitalize(DateUtils.formatLongDate(editedHour.startDate));
        }
        host.setDateFrom(dateFrom);
    }

    /**
     * Type 1 sets one hour and shows progress; other types restore the edited entry's hours from
     * its level.
     */
    public final void onOptionSelected(int type) {
        loadFilterOptions(type);

        host.hideProgress();

        if (type == 1) {
            host.showProgress();
            host.setHours(1);
        } else {
            host.setHours(editedHour.level);
        }
    }

    /**
     * Any value but 1 loads editedHour into the form. The caller then requests the projects, and
     * their selection is restored once they arrive.
     */
    public final void onHourEdit(int hour, Activity2 editedHour) {
        // Only modes other than 1 copy the entry's date, hours and note into the form; mode 1
        // leaves editedHour unchanged.
        if (hour != 1) {
            this.editedHour = editedHour;
            loadFilterOptions(hour);

            // Hora
            host.setHours(editedHour.level);

            // Nota
            host.setComment(editedHour.note);
        }

        // Mode 3 blanks the entry id, so saveHour chooses create and a new entry is made from the
        // copied values; mode 3 always passes the check above first, so editedHour is set by then.
        if (hour == 3) {
            this.editedHour.title = "";
        }
    }

    /**
     * Keeps the two date fields in order, and does nothing when otherDate is null or empty or
     * either text fails to parse. With direction 0, a current date later than otherDate is copied
     * into the to field, so the range cannot end before it starts; with direction 1, an otherDate
     * earlier than currentDate is written into the from field.
     */
    final void validateDateRange(int direction, String currentDate, String otherDate) {
        if (otherDate != null && !otherDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", Locale.getDefault());

            try {
                Date current = sdf.parse(currentDate);
                Date other = sdf.parse(otherDate);

                if (direction == 0) {
                    if (current.after(other)) {
                        host.setDateTo(currentDate);
                    }
                } else if (direction == 1) {
                    if (other.before(current)) {
                        host.setDateFromText(otherDate);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public final void onDateChanged(int direction, Calendar date) {
        host.showDatePicker(direction, date);
    }


    /**
     * The first call stores the entries found in the range, then sends the pending save. Later
     * calls send just the ids missing from that stored list.
     */
    final void loadImputableItems(String dateFrom, String dateTo) {
        // Only the first page of up to 100 entries is requested, so the comparison sees at most
        // 100 entries in the range.
        WeekReportFilterRequest filterRequest = new WeekReportFilterRequest(dateFrom, dateTo);
        filterRequest.pageNumber = 1;
        filterRequest.startIndex = 0;
        filterRequest.pageSize = 100;

        workOrderUseCase.requestDetails("imputacionHoraController", "list", filterRequest,
                new ListCallback<ActionResult>() {
                    @Override
                    public void onProgress(int progressMessage) {
                        // Progress messages are shown and the loading state is dropped, since no
                        // listing follows.
                        if (view != null) {
                            view.showSnackbar(progressMessage);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onResults(List<ActionResult> results) {
                        // First call of a save: results.get(0) is expected to exist, and storing
                        // the list before running pendingSave means the follow-up listing finds
                        // hourItems set.
                        if (hourItems == null) {
                            hourItems = results.get(0).result.records;
                            pendingSave.run();
                        } else {
                            List<Imputacion> remoteItems = results.get(0).result.records;
                            List<String> imputationIDs = new ArrayList<>();
                            for (Imputacion item : remoteItems) {
                                boolean exists = false;
                                for (Imputacion hourItem : hourItems) {
                                    // The OR keeps a match once found. For example, with stored
                                    // ids a and b and remote ids a, b and c, only c is collected
                                    // and sent.
                                    exists = hourItem.recordId.equals(item.recordId) || exists;
                                }
                                if (!exists) {
                                    imputationIDs.add(item.recordId);
                                }
                            }
                            sendHours(imputationIDs);
                        }
                    }
                });
    }

    /**
     * Sends the given entry ids when the form is not in editing mode; otherwise it saves first
     * with code 101, whose callbacks later call this method again with isEditing cleared.
     */
    public final void sendHours(List<String> imputationIDs) {
        if (!isEditing) {
            host.showLoading();

            GmsRequest gmsRequest = new GmsRequest<>();
            gmsRequest.setAction("imputacionHoraController");
            gmsRequest.setMethod("send");
            // The whole id list goes in as one data element.
            gmsRequest.getData().add(imputationIDs);

            hourUseCase.requestRegistration(gmsRequest, new ListCallback<ActionResult>() {
                @Override
                public void onProgress(int progressMessage) {
                    if (view != null) {
                        view.hideLoading();
                        view.showMessage(progressMessage);
                    }
                }

                @Override
                public void onResults(List<ActionResult> results) {
                    if (view != null) {
                        view.hideLoading();

                        RecordPage page = results.get(0).result;
                        // A null page shows a generic send failure, and a page without success
                        // shows the server's own message. Success reports the action, the start
                        // date and how many ids went out, for example 2 for two new entries.
                        if (page != null) {
                            if (page.success) {
                                savedDate = DateUtils.reformatLongDate(host.getStartDate());
                                view.finishWithResult("sent", savedDate, imputationIDs.size());
                            } else {
                                view.showMessage(page.message);
                            }
                        } else {
                            host.showMessage(R.string.error_gms_send_failure);
                        }
                    }
                }
            });
        } else {
            saveHour(101);
        }
    }

    /**
     * Clears the work orders; a negative position then gives the view the empty list without a
     * request.
     */
    public final void loadWorkOrders(int position) {
        workOrders.clear();
        if (position >= 0) {
            // The project id is kept for the category request and for saveHour.
            projectId = projects.get(position).recordId;

            ImputationRequest filterRequest = new ImputationRequest(parseSelectedDate());
            filterRequest.projectId = projectId;

            useCase.requestRecords("imputacionHoraController", "ordenesTrabajoImputables", filterRequest,
                    new ListCallback<ActionResult>() {
                        @Override
                        public void onProgress(int progressMessage) {
                            host.showMessage(progressMessage);
                        }

                        @Override
                        public void onResults(List<ActionResult> results) {
                            // On a null result nothing changes on screen, and the cleared list
                            // stays in place.
                            if (results.get(0).result != null) {
                                workOrders = results.get(0).result.records;
                                host.setWorkOrders(workOrders);
                                // When editing, the entry's work order is reselected once the list
                                // is on screen.
                                if (editedHour != null) {
                                    host.selectWorkOrder(editedHour.place);
                                }
                            }
                        }
                    });
        } else {
            host.setWorkOrders(workOrders);
        }
    }

    /**
     * Requests the Jira codes of the project at the given position; ImputableItemsCallback shows
     * them, or hides the Jira block when the project has none. A negative position hides it
     * without a request.
     */
    public final void loadJiraCodes(int position) {
        if (position >= 0) {
            GmsJiraRequest jiraRequest = new GmsJiraRequest();
            // The request carries only the project's record id.
            jiraRequest.data.add(projects.get(position).recordId);
            projectUseCase.requestPayload(jiraRequest, new ImputableItemsCallback(this));
        } else {
            host.showEmptyState();
        }
    }

    /**
     * A negative position clears and hides the categories without a request. Otherwise the chosen
     * work order's id is stored and its first-level categories are requested; CategoriesCallback
     * then requests the second level.
     */
    public final void loadCategories(int position) {
        categories.clear();
        if (position >= 0) {
            workOrderId = workOrders.get(position).recordId;

            ImputationRequest filterRequest = new ImputationRequest(parseSelectedDate());
            filterRequest.projectId = projectId;
            filterRequest.workOrderId = workOrderId;

            useCase.requestRecords("imputacionHoraController", "categorias1Imputables", filterRequest,
                    new CategoriesCallback(this, MAX_INDEX));
        } else {
            host.setCategoriesVisible(false);
        }
    }

    /**
     * Asks the server to remove the given entries and reports the outcome like sendHours, with the
     * action "removed" and its own failure message.
     */
    public final void removeHours(List<String> imputationIDs) {
        host.showLoading();

        GmsRequest gmsRequest = new GmsRequest<>();
        gmsRequest.setAction("imputacionHoraController");
        gmsRequest.setMethod("remove");
        gmsRequest.getData().add(imputationIDs);

        hourUseCase.requestRegistration(gmsRequest, new ListCallback<ActionResult>() {
            @Override
            public void onProgress(int progressMessage) {
                if (view != null) {
                    view.hideLoading();
                    view.showMessage(progressMessage);
                }
            }

            @Override
            public void onResults(List<ActionResult> results) {
                if (view != null) {
                    view.hideLoading();

                    RecordPage page = results.get(0).result;
                    if (page != null) {
                        if (page.success) {
                            savedDate = DateUtils.reformatLongDate(host.getStartDate());
                            view.finishWithResult("removed", savedDate, imputationIDs.size());
                        } else {
                            view.showMessage(page.message);
                        }
                    } else {
                        host.showMessage(R.string.error_gms_eliminate_failure);
                    }
                }
            }
        });
    }

    /**
     * Requests the projects for the selected date; progress messages are ignored. The list must
     * have arrived before loadWorkOrders, loadJiraCodes or saveHour look projects up by position.
     */
    public final void loadProjects() {
        ImputationRequest filterRequest = new ImputationRequest(parseSelectedDate());

        useCase.requestRecords("imputacionHoraController", "proyectosImputables", filterRequest,
                new ListCallback<ActionResult>() {
                    @Override
                    public void onProgress(int progressMessage) {

                    }

                    @Override
                    public void onResults(List<ActionResult> results) {
                        if (results.get(0).result != null) {
                            projects = results.get(0).result.records;
                            host.setProjects(projects);
                            if (editedHour != null) {
                                // When editing, the entry's project is reselected after the list
                                // is shown.
                                host.selectProject(editedHour.host);
                            }
                        }
                    }
                });
    }

    /**
     * Send code 101 means send the entry after it is saved; any other value finishes with
     * "updated" once the save succeeds.
     */
    public final void saveHour(int send) {
        host.showLoading();

        ////////// DATOS DE LA HORA //////////
        // Fechas
        savedDate = DateUtils.reformatLongDate(host.getStartDate());
        startDate = DateUtils.reformatLongDate(host.getEndDate());

        // Detalle de la hora
        hours = host.getHours();
        startTime = host.getStartTime();
        endTime = host.getEndTime();
        projectIndex = host.getProjectIndex();
        workOrderIndex = host.getWorkOrderIndex();
        comment = host.getComment();

        // The category index is read only in multi-select mode; otherwise the last value stays and
        // is not checked.
        if (host.isMultiSelect()) {
            categoryIndex = host.getCategoryIndex();
        }

        date = DateUtils.reformatLongDate(host.getStartDate());
        dateEnd = DateUtils.reformatLongDate(host.getEndDate());

        boolean mandatory = false;

        // Hora
        boolean hoursIsOk = false;
        // Hours must be a whole number from 1 to 8: "8" passes, while "0" or "9" shows the maximum
        // hours message and nothing is saved.
        if (hours != null && !hours.isEmpty()) {
            int value = Integer.parseInt(hours);
            if (value <= 8 && value > 0) {
                hoursIsOk = true;
            }
        }

        // Each level needs the one before it: a project, then a work order, then, in multi-select
        // mode, a category. The first missing one shows the incomplete data message once and
        // leaves mandatory false.
        if (hoursIsOk) {
            // Proyecto
            if (projectIndex >= MIN_INDEX) {
                projectId = projects.get(projectIndex).recordId;
                mandatory = true;
            }

            if (mandatory) {
                // Orden de trabajo
                if (workOrderIndex >= MIN_INDEX) {
                    workOrderId = workOrders.get(workOrderIndex).recordId;
                    mandatory = true;
                } else {
                    mandatory = false;
                }

                if (mandatory) {
                    // Categoría
                    if (host.isMultiSelect()) {
                        if (categoryIndex >= MIN_INDEX) {
                            selectedCategory = categories.get(categoryIndex).recordId;
                            mandatory = true;
                        } else {
                            mandatory = false;
                        }
                    }

                    if (!mandatory) {
                        host.showSnackbar(R.string.error_incomplete_data);
                    }
                } else {
                    host.showSnackbar(R.string.error_incomplete_data);
                }
            } else {
                host.showSnackbar(R.string.error_incomplete_data);
            }
        } else {
            // Mostrar error
            host.showSnackbar(R.string.hour_error_max_hours_message);
        }

        // Stays null when validation fails, which skips the save and only hides the loading state.
        ImputationRequest registerRequest = null;

        if (mandatory) {
            registerRequest = new ImputationRequest();

            // A filled end date makes a range entry (MASIVA) from date to dateEnd; an empty one
            // makes a single-day entry (INDIVIDUAL) that has no dateTo.
            if (dateEnd != null && !dateEnd.isEmpty()) {
                registerRequest.imputationType = "MASIVA";

                registerRequest.dateFrom = date;
                registerRequest.dateTo = dateEnd;
            } else {
                registerRequest.imputationType = "INDIVIDUAL";

                registerRequest.date = date;
            }

            // ID
            if (editedHour != null) {
                // The entry id is empty for a duplicate, since onHourEdit blanked the title in
                // mode 3.
                registerRequest.entryId = editedHour.title;
            }

            // Proyecto
            registerRequest.projectId = projectId;

            // Horas
            registerRequest.units = hours;

            // Orden de trabajo
            registerRequest.workOrderId = workOrderId;

            // Categoría
            registerRequest.category1Id = categoryId;

            // Tipo
            registerRequest.category2Id = typeId;

            // The start and end time fields fill externalCode and imputationComment, and the
            // comment fills jiraImputation.
            registerRequest.externalCode = startTime;

            // Nota
            registerRequest.jiraImputation = comment;

            registerRequest.imputationComment = endTime;
        }

        String operation;
        // Update only when an existing entry with a non-empty id is open; new and duplicated
        // entries are created.
        if (editedHour != null && !"".equals(editedHour.title)) {
            operation = "update";
        } else {
            operation = "create";
        }

        if (registerRequest != null) {
            // For a single-day entry dateFrom is null, so the listing runs from date with a null
            // dateTo.
            String dateFrom = registerRequest.dateFrom == null ? registerRequest.date : registerRequest.dateFrom;
            // The list fetched below runs first; the create is sent once it has arrived. It records
            // the entries already present, so the later fetch can tell the new ones apart.
            hourItems = null;

            // Final copies so the lambda and callback below can capture them.
            final String finalOperation = operation;
            final ImputationRequest r = registerRequest;
            pendingSave = () -> useCase.requestRecords("imputacionHoraController", finalOperation, r,
                    new ListCallback<ActionResult>() {
                        @Override
                        public void onProgress(int progressMessage) {
                            if (view != null) {
                                view.hideLoading();
                                view.showMessage(progressMessage);
                            }
                        }

                        @Override
                        public void onResults(List<ActionResult> results) {
                            if (view != null) {
                                view.hideLoading();

                                // A created entry has no known id, so with code 101 the range is
                                // listed again and the ids absent from hourItems are sent.
                                if (finalOperation.equals("create")) {
                                    isNew = true;
                                    isEditing = false;

                                    if (send == 101) {
                                        String dateFrom = r.dateFrom == null ? r.date : r.dateFrom;
                                        loadImputableItems(dateFrom, r.dateTo);
                                    } else {
                                        view.finishWithResult("updated", savedDate, 1);
                                    }
                                } else if (finalOperation.equals("update")) {
                                    isEditing = false;
                                    if (send == 101) {
                                        // An updated entry already has its id, so it is sent
                                        // directly without a second listing.
                                        sendHours(Collections.singletonList(editedHour.title));
                                    } else {
                                        view.finishWithResult("updated", savedDate, 1);
                                    }
                                }
                            }
                        }
                    });
            // Starts the chain: this listing fills hourItems and then runs pendingSave.
            loadImputableItems(dateFrom, registerRequest.dateTo);
        } else {
            // Nothing is sent when validation failed.
            host.hideLoading();
        }
    }

    /**
     * Picks the second-level category at the view's selected index; categories must hold that
     * level, as left by TypesCallback.
     */
    public final void loadSelectedMonth() {
        typeId = categories.get(host.getSelectedIndex()).recordId;
    }

    /**
     * Mode 2 shows the edit title and mode 3 the duplicate title; 1 and any other value keep the
     * current title.
     */
    public final void setToolbarTitle(int action) {
        switch (action) {
            case 1:
                // No action needed
                break;
            case 2:
                host.setTitle(R.string.hour_edit_hour_toolbar_title);
                break;
            case 3:
                host.setTitle(R.string.hour_duplicate_hour_toolbar_title);
                break;
        }
    }

    /**
     * Type 2 closes the date picker; other types leave it as is.
     */
    public final void onTypeSelected(int imputationType) {
        if (imputationType == 2) {
            host.closeDatePicker();
        }
    }

    public final void onCategorySelected(int imputationType) {
        if (imputationType == 2) {
            host.openDatePicker();
        }
    }
}
