/*
 * Shows a list of Activity2 entries grouped under date headers, with a collapsible month calendar
 * whose dots are coloured by each entry's status string. The injected HoursListPresenter does the
 * loading and calls back through HoursListView: setHours stores the list, then showGroupedHours
 * and showCalendarEvents read it. Item taps open the add/edit or detail screen by status, and
 * onActivityResult turns their results into messages and reloads. The adapter shares the selection
 * tracker, and the action-mode flag decides what the fab and back key do.
 */
package com.calrebex.myvector.ui.gms.hour.list;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Activity2;
import com.calrebex.myvector.schedule.ActivityWithDates;
import com.calrebex.myvector.di.HoursListActivityComponent;
import com.calrebex.myvector.di.module.HoursListActivityModule;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;
import com.calrebex.myvector.utils.ui.EndlessScrollListener;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.BasePresenter;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.ValueCallback;
import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivity;
import com.calrebex.myvector.ui.gms.hour.list.adapter.HourAdapter;
import com.calrebex.myvector.ui.gms.hour.list.adapter.HourIdComparator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HoursListActivity extends BaseActivity implements HoursListView, ValueCallback {

    /**
     * Request code for a new entry; it is also sent as the ACTION extra so AddHourActivity can
     * tell a new entry from an edit.
     */
    private static final int ACTION_ADD_IMPUTATION = 1;

    /**
     * Request code and ACTION extra used when an entry in an editable status is opened in
     * AddHourActivity.
     */
    private static final int ACTION_DETAIL_IMPUTATION = 2;

    /**
     * Request code for HourDetailActivity; its results never take the shared forced reload at the
     * end of onActivityResult.
     */
    private static final int ACTION_DETAIL_ORDER = 3;

    private static final String ACTION = "action";

    private static final String HOUR_KEY = "hour";

    private static final String OPERATION_FINALIZED_KEY = "operationFinalized";

    private static final String DATE_KEY = "date";

    public static final String ITEMS_COUNTER_KEY = "items_counter";

    public static final String ITEMS_ID_KEY = "item_id";

    /**
     * The four values below are compared with the OPERATION_FINALIZED_KEY extra of a returned
     * result to choose the message to show.
     */
    private static final String UPDATED = "updated";

    private static final String SENT = "sent";

    private static final String REMOVED = "removed";

    private static final String DUPLICATE = "duplicate";

    @BindView(R.id.tv_section_title)
    TextView sectionTitle;

    @BindView(R.id.rv_imputations_list)
    RecyclerView rvList;

    @BindView(R.id.cl_add_expense_coordinatorLayout)
    CoordinatorLayout clImputationList;

    @BindView(R.id.tv_item_placeholder)
    TextView noItemsMessage;

    @BindView(R.id.last_items_button)
    Button lastItemsButton;

    @BindView(R.id.fab)
    public FloatingActionButton fab;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.img_mini_calendar)
    ImageView imgMiniCalendar;

    @BindView(R.id.iv_pdf_icon)
    ImageView ivPdfIcon;

    @BindView(R.id.b_action_mode_remove)
    ImageView bActionModeRemove;

    @BindView(R.id.calendar_view)
    CompactCalendarView calendarView;

    @BindView(R.id.no_items_layout)
    LinearLayout noItemsLayout;

    @BindView(R.id.pb_massive_loading)
    ProgressBar pbMassiveLoading;

    @BindView(R.id.toolbar_action_mode)
    public LinearLayout toolbarActionMode;

    @BindView(R.id.second_toolbar)
    public LinearLayout secondToolbar;

    @BindView(R.id.view_imp_tutorial)
    RelativeLayout tutorialLayout;

    /**
     * Null until component.inject runs in initViews, so every presenter call here depends on that
     * injection having happened.
     */
    @Inject
    public HoursListPresenter presenter;

    private HoursListActivityComponent component;


    private HourAdapter adapter;

    private EndlessScrollListener scrollListener;

    /**
     * Replaced by reference in setHours, not copied; showGroupedHours sorts this same list in
     * place.
     */
    private List<Activity2> hours = new ArrayList<>();

    /**
     * Rebuilt on each remove click from the titles at the selected positions.
     */
    private List<String> removedIds;

    /**
     * Keeps events from earlier loads: showCalendarEvents merges into it keyed by title, so the
     * calendar keeps dots for months loaded before.
     */
    private Map<String, Event> events = new HashMap<>();

    /**
     * Drives the calendar toggle button and guards hideMiniCalendar against resetting the title
     * when the calendar is already hidden.
     */
    private boolean miniCalendarVisible = false;

    public boolean actionMode = false;

    /**
     * The same instance is handed to the adapter in onCreate, so selections made in rows and reads
     * made here agree.
     */
    public MultiSelector selectionTracker = new MultiSelector();

    private ProgressDialog progressDialog;

    /**
     * Date string from the last returned result, used for the forced reload in onActivityResult.
     */
    String date = null;

    /**
     * Uses the full month name and year in the device locale, then passes the text through
     * ViewUtils.capitalize.
     */
    private static String formatMonthTitle(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        return ViewUtils.capitalize(sdf.format(date));
    }

    @Override
    protected void initViews() {
        // Sets the builder fields directly and then builds the component, which injects the
        // presenter into this activity.
        HoursListActivityComponent.Builder builder = HoursListActivityComponent.builder();
        builder.appComponent = ((App) getApplication()).getComponent();
        builder.module = new HoursListActivityModule(this);
        component = new HoursListActivityComponent(builder, (byte) 0);
        component.inject(this);
    }

    @OnClick(R.id.fab)
    public void addItemButtonHasBeenClicked(View view) {
        // The presenter receives the action-mode flag and the selection, so one button serves both
        // add and send.
        presenter.sendSelectedItems(actionMode, selectionTracker, adapter);
    }

    @OnClick(R.id.b_mini_calendar)
    public void miniCalendarButtonHasBeenClicked(View view) {
        // Asks the adapter listener to close each non-placeholder row by its title before the
        // calendar is shown or hidden.
        for (ActivityWithDates item : adapter.items) {
            if (!item.placeholder) {
                adapter.listener.closeLayout(item.title);
            }
        }
        ViewBoundPresenter basePresenter = presenter;
        // Goes through the presenter's bound view, so nothing happens while the presenter has no
        // view attached.
        if (basePresenter.view != null) {
            if (!miniCalendarVisible) {
                ((HoursListView) basePresenter.view).showMiniCalendar();
            } else {
                ((HoursListView) basePresenter.view).hideMiniCalendar();
            }
        }
    }

    @OnClick(R.id.cl_remove_button)
    public void onRemoveButtonClicked() {
        removedIds = new ArrayList<>();
        // Selected positions index adapter.items, and each row's title serves as its id for
        // removal.
        for (int index : selectionTracker.getSelectedPositions()) {
            removedIds.add(adapter.items.get(index).title);
        }
        presenter.removeItems(removedIds);
    }

    @OnClick(R.id.last_items_button)
    public void onRecentItemsButtonHasBeenClicked() {
        presenter.loadCurrentMonth();
    }

    @OnClick(R.id.b_close_tutorial)
    public void onCloseTutorialButtonHasBeenClicked() {
        presenter.dismissTutorial();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imputation_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar's own title is hidden because sectionTitle shows either the list title or
        // the calendar month.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The calendar starts hidden and empty; showMiniCalendar reveals it and showCalendarEvents
        // fills it.
        calendarView.hideCalendar();
        calendarView.removeAllEvents();
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // Moves the calendar's selection to the tapped day before the presenter loads that
                // day's entries.
                calendarView.setCurrentDate(dateClicked);
                presenter.loadDate(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                sectionTitle.setText(formatMonthTitle(firstDayOfNewMonth));
                presenter.loadMonth(firstDayOfNewMonth);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The list measures itself to its content and does not take part in nested scrolling.
        linearLayoutManager.setAutoMeasureEnabled(true);

        rvList.setLayoutManager(linearLayoutManager);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(false);

        // This activity is both the adapter's context and its ValueCallback, so row taps arrive in
        // accept.
        adapter = new HourAdapter(this, this);
        adapter.selectionTracker = selectionTracker;
        rvList.setAdapter(adapter);

        // Each new page is written to the presenter's loadStatus, then the presenter's last range
        // and load mode are loaded again, so paging continues whatever was loaded last.
        scrollListener = new EndlessScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                HoursListPresenter hoursPresenter = presenter;
                hoursPresenter.loadStatus = page;
                hoursPresenter.loadItems(hoursPresenter.dateFrom, hoursPresenter.dateTo, hoursPresenter.loadMode);
            }
        };

        rvList.addOnScrollListener(scrollListener);
        ivPdfIcon.setVisibility(View.GONE);

        sectionTitle.setText(getString(R.string.hour_list_toolbar_title));
        sectionTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current title text, which is either the default list title or a
                // formatted month, so the presenter can tell what to load.
                presenter.loadByTitle(sectionTitle.getText().toString());
            }
        });

        presenter.loadCurrentMonth();
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void onAddHour() {
        // The calendar is closed first so the list title is restored when the user returns.
        hideMiniCalendar();
        Intent addHourIntent = new Intent(this, AddHourActivity.class);
        addHourIntent.putExtra(ACTION, ACTION_ADD_IMPUTATION);
        startActivityForResult(addHourIntent, ACTION_ADD_IMPUTATION);
    }

    @Override
    public void showMiniCalendar() {
        // The title switches to the month the calendar is showing, as formatted by
        // formatMonthTitle.
        miniCalendarVisible = true;
        calendarView.setVisibility(View.VISIBLE);
        calendarView.showCalendarWithAnimation();
        sectionTitle.setText(formatMonthTitle(calendarView.getFirstDayOfCurrentMonth()));
    }

    @Override
    public void hideMiniCalendar() {
        if (miniCalendarVisible) {
            miniCalendarVisible = false;
            calendarView.hideCalendarWithAnimation();
            sectionTitle.setText(getString(R.string.hour_list_toolbar_title));
        }
    }

    @Override
    public void showGroupedHours() {
        // Sorting happens in place on the list given to setHours, using HourIdComparator with the
        // adapter.
        List<Activity2> remaining = hours;
        Collections.sort(remaining, new HourIdComparator(adapter));
        // Each pass adds a header row followed by every hour sharing the first hour's start time
        while (true) {
            // Each pass copies what is left into adapter.remainingHours. It takes the first
            // entry's start time and adds a header row holding that entry's start and end dates.
            // Every entry with exactly that start time then becomes a row carrying the same dates.
            // Start times A, A, B give header A, two rows, header B, one row. Each pass removes at
            // least its first entry, so the loop ends.
            adapter.remainingHours = new ArrayList<>(remaining);
            if (adapter.remainingHours.size() == 0) {
                break;
            }
            long startTime = adapter.remainingHours.get(0).startTime;
            adapter.startDate = DateUtils.dateFromMillis(adapter.remainingHours.get(0).startTime);
            adapter.endDate = DateUtils.dateFromMillis(adapter.remainingHours.get(0).endTime);
            // Rows are appended to adapter.items without clearing it first.
            adapter.items.add(new ActivityWithDates(Arrays.asList(new Date[]{adapter.startDate, adapter.endDate})));
            int i = 0;
            // The scan covers the whole remaining list, so equal start times are grouped even if
            // the sort left them apart; after each removal it starts again from the front.
            while (adapter.remainingHours.size() != 0 && i < adapter.remainingHours.size()) {
                if (adapter.remainingHours.get(i).startTime == startTime) {
                    adapter.items.add(new ActivityWithDates(adapter.remainingHours.get(i),
                            Arrays.asList(new Date[]{adapter.startDate, adapter.endDate})));
                    adapter.remainingHours.remove(i);
                    i = 0;
                    continue;
                }
                i++;
            }
            remaining = adapter.remainingHours;
        }
        // The full refresh happens once after grouping, and the tutorial check runs only when
        // there are rows to show.
        adapter.notifyDataSetChanged();
        noItemsLayout.setVisibility(View.GONE);
        rvList.setVisibility(View.VISIBLE);
        presenter.showTutorialIfNeeded();
    }

    @Override
    public void showNoItemsMessage(String dateFrom, String dateTo, int loadMode) {
        // Load mode 2 shows a single-day message with one date, mode 0 a week range, and any other
        // mode a month range; dates are rewritten as dd/MM/yyyy.
        if (loadMode == 2) {
            dateFrom = ViewUtils.reformatDate(dateFrom, "dd/MM/yyyy");
            noItemsMessage.setText(String.format(Locale.getDefault(), getString(R.string.hour_no_items_today_text), dateFrom));
        } else {
            dateFrom = ViewUtils.reformatDate(dateFrom, "dd/MM/yyyy");
            dateTo = ViewUtils.reformatDate(dateTo, "dd/MM/yyyy");

            int noItemsTextKey = loadMode == 0 ? R.string.hour_no_items_week_text : R.string.hour_no_items_month_text;
            noItemsMessage.setText(String.format(Locale.getDefault(), getString(noItemsTextKey), dateFrom, dateTo));
        }
        noItemsLayout.setVisibility(View.VISIBLE);
        rvList.setVisibility(View.GONE);
    }

    @Override
    public void showTutorial() {
        tutorialLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTutorial() {
        tutorialLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        pbMassiveLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pbMassiveLoading.setVisibility(View.GONE);
    }

    @Override
    public void setHours(List<Activity2> hours) {
        // The list is kept by reference, so later in-place sorting also reorders the caller's
        // list.
        this.hours = hours;
    }

    @Override
    public void removeItem(String id) {
        // Only the first row whose title equals id is removed; id must be non-null because equals
        // is called on it.
        Iterator<ActivityWithDates> iterator = adapter.items.iterator();
        while (iterator.hasNext()) {
            Activity2 item = iterator.next();
            if (id.equals(item.title)) {
                int position = adapter.items.indexOf(item);
                adapter.items.remove(item);
                // Leaving the loop right after removing from the list keeps the iterator from
                // being advanced over a changed list.
                adapter.notifyItemRemoved(position);
                break;
            }
        }
    }

    @Override
    public void showCalendarEvents() {
        Map<String, Event> hourEvents = new HashMap<>();
        for (Activity2 hour : hours) {
            String id = hour.title;
            int color;
            // Status strings map to colours: ENVIADO blue, APROBADO green, RECHAZADO red, CREADO
            // grey, and any other value 0.
            switch (hour.subject) {
                case "ENVIADO":
                    color = Color.BLUE;
                    break;
                case "APROBADO":
                    color = Color.GREEN;
                    break;
                case "RECHAZADO":
                    color = Color.RED;
                    break;
                case "CREADO":
                    color = Color.GRAY;
                    break;
                default:
                    color = 0;
                    break;
            }
            // Each event is placed at the entry's start date and carries the entry itself as data.
            long time = hour.startDate.getTime();
            hourEvents.put(id, new Event(color, time, hour));
        }
        // Merging replaces earlier events with the same title and keeps all others, after which
        // the calendar is cleared and rebuilt from the whole map.
        events.putAll(hourEvents);
        calendarView.removeAllEvents();
        addCalendarEventsByStatus();
        calendarView.invalidate();
    }

    /**
     * Sorts events into one map per status keyed by hour.formatDate(). Within a status, only one
     * event per formatted date survives, whichever the map iteration reaches last. Events with
     * another status are dropped, so a day shows at most four dots, added in the order rejected,
     * created, sent, approved.
     */
    private void addCalendarEventsByStatus(){
        Map<String,Event> createdEvents = new HashMap<>();
        Map<String,Event> sentEvents = new HashMap<>();
        Map<String,Event> approvedEvents = new HashMap<>();
        Map<String,Event> rejectedEvents = new HashMap<>();

        for (Map.Entry<String, Event> event : events.entrySet()) {
            Activity2 hour = (Activity2) event.getValue().getData();
            String status = hour.subject;
            if ("CREADO".equals(status)) {
                createdEvents.put(hour.formatDate(),event.getValue());
            } else if ("ENVIADO".equals(status)) {
                sentEvents.put(hour.formatDate(),event.getValue());
            } else if ("APROBADO".equals(status)) {
                approvedEvents.put(hour.formatDate(),event.getValue());
            } else if ("RECHAZADO".equals(status)) {
                rejectedEvents.put(hour.formatDate(),event.getValue());
            }
        }

        calendarView.addEvents(new ArrayList<Event>(rejectedEvents.values()));
        calendarView.addEvents(new ArrayList<Event>(createdEvents.values()));
        calendarView.addEvents(new ArrayList<Event>(sentEvents.values()));
        calendarView.addEvents(new ArrayList<Event>(approvedEvents.values()));
    }

    @Override
    public void updateSelection(List<String> selectedKeys) {
        // Positions already held by the tracker take priority; only when it is empty are the given
        // keys parsed as positions.
        if (selectionTracker.getSelectedPositions().size() > 0) {
            adapter.selectPositions(selectionTracker.getSelectedPositions());
        } else {
            adapter.selectPositions(StringListToIntegerList(selectedKeys));
        }
    }

    private List<Integer> StringListToIntegerList(List<String> stringList) {
        List<Integer> integerList = new ArrayList<>(stringList.size());
        for (String element : stringList) {
            // Each key must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            integerList.add(Integer.parseInt(element));
        }
        return integerList;
    }

    @Override
    public void exitActionMode() {
        // Swiping is re-enabled only for rows whose status is CREADO or RECHAZADO; rows in other
        // statuses stay locked.
        for (ActivityWithDates item : adapter.items) {
            if (!item.placeholder && item.subject != null
                    && (item.subject.equals("CREADO") || item.subject.equals("RECHAZADO"))) {
                adapter.listener.unlockSwipe(item.title);
            }
        }
        // Clears the flag, selection and selectability, swaps the action-mode toolbar back to the
        // normal one and restores the add icon on the fab.
        actionMode = false;
        selectionTracker.clearSelections();
        selectionTracker.setSelectable(false);
        toolbarActionMode.setVisibility(View.GONE);
        secondToolbar.setVisibility(View.VISIBLE);
        fab.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_add));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored; an OK result is expected to carry extras, since they are
        // read without a null check.
        if (resultCode == RESULT_OK) {

            String operationFinalized = null;

            if (requestCode == ACTION_ADD_IMPUTATION) {
                // The add screen's operation drives the forced reload below.
                operationFinalized = data.getExtras().getString(OPERATION_FINALIZED_KEY);
                date = data.getExtras().getString(DATE_KEY);
                // The saved message is shown for any OK result from a new entry, and the reload
                // below runs only if the operation extra is present.
                presenter.showSavedMessage();

            } else if (requestCode == ACTION_DETAIL_IMPUTATION) {

                operationFinalized = data.getExtras().getString(OPERATION_FINALIZED_KEY);
                date = data.getExtras().getString(DATE_KEY);
                // Bundle.getInt returns 0 when the counter extra is absent, so the sent and
                // removed messages then get 0.
                int itemsCounter = data.getExtras().getInt(ITEMS_COUNTER_KEY);
                if (operationFinalized != null) {
                    if (operationFinalized.equals(UPDATED)) {
                        presenter.showUpdatedMessage();
                    } else if (operationFinalized.equals(SENT)) {
                        presenter.showSentMessage(itemsCounter);
                    } else if (operationFinalized.equals(REMOVED)) {
                        presenter.showRemovedMessage(itemsCounter);
                    } else if (operationFinalized.equals(DUPLICATE)) {
                        // For a duplicate, the date is reformatted before the forced reload below
                        // uses it.
                        date = DateUtils.reformatLongDate(date);
                        presenter.showDuplicatedMessage();
                    }
                }
            } else if (requestCode == ACTION_DETAIL_ORDER) {

                operationFinalized = data.getExtras().getString(OPERATION_FINALIZED_KEY);
                date = data.getExtras().getString(DATE_KEY);
                // This branch handles its own outcomes: removed takes out one row by the returned
                // id, duplicate reloads the date itself, and updated only shows a message.
                if (operationFinalized != null) {
                    if (operationFinalized.equals(UPDATED)) {
                        presenter.showUpdatedMessage();
                    } else if (operationFinalized.equals(REMOVED)) {
                        String orderId = data.getExtras().getString(ITEMS_ID_KEY);
                        presenter.removeItem(orderId);
                    } else if (operationFinalized.equals(DUPLICATE)) {
                        presenter.showDuplicatedMessage();
                        presenter.loadImputationsForDate(date);
                    }
                }
            }


            // Force reload
            if (requestCode != ACTION_DETAIL_ORDER && operationFinalized != null) {
                presenter.loadImputationsForDate(date);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In action mode the back key only leaves the mode; the activity is not closed.
        if (this.actionMode) {
            exitActionMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showAlert(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled by back or outside taps, so only OK closes it; the empty
        // handler leaves dismissal to the dialog.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showSnackbar(String message) {
        // Anchored to the coordinator layout so the snackbar can interact with the views it
        // contains.
        Snackbar.make(clImputationList, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackbar(int resId) {
        showSnackbar(getString(resId));
    }

    @Override
    public void hideProgressDialog() {
        // The current dialog is captured so the delayed task dismisses that one, and clears the
        // field only if no newer dialog replaced it in the meantime.
        final ProgressDialog dialog = progressDialog;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (progressDialog == dialog) {
                    progressDialog = null;
                }
            }
        }, 1000);

        rvList.setVisibility(View.VISIBLE);
    }

    @Override
    public void markSelectedAsSent() {
        List<Integer> selected = selectionTracker.getSelectedPositions();
        // subList covers the whole list and is a view of it, so reversing it reverses the list
        // returned by getSelectedPositions.
        List<Integer> positions = selected.subList(0, selected.size());
        Collections.reverse(positions);
        for (Integer position : positions) {
            int index = position;
            // Positions past the end of the rows are skipped; every other selected row's status
            // becomes ENVIADO, which changes its calendar colour and which screen accept opens.
            if (index < adapter.items.size()) {
                adapter.items.get(index).subject = "ENVIADO";
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProgressDialog() {
        rvList.setVisibility(View.GONE);
        // A new dialog replaces the field on each call; hideProgressDialog handles such a
        // replacement.
        progressDialog = new ProgressDialog(this, R.style.CustomLoadingDialogTheme);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void onItemsRemoved(int itemsNumber) {
        // Only a count of exactly 1 clears every row and resets the endless-scroll paging; any
        // other count changes nothing here.
        if (itemsNumber == 1) {
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            scrollListener.resetState();
        }
    }

    @Override
    public void accept(Object value) {
        Activity2 param = (Activity2) value;
        // Entries in ENVIADO, APROBADO or RECHAZADO status open the read-only detail screen; any
        // other status, such as CREADO, opens the editor. The subject must be non-null because
        // equals is called on it.
        if (param.subject.equals("ENVIADO") || param.subject.equals("APROBADO") || param.subject.equals("RECHAZADO")) {
            Intent detaill = new Intent(this, HourDetailActivity.class);
            detaill.putExtra(HOUR_KEY, param);
            startActivityForResult(detaill, ACTION_DETAIL_ORDER);
        } else {
            Intent details = new Intent(this, AddHourActivity.class);
            details.putExtra(ACTION, ACTION_DETAIL_IMPUTATION);
            details.putExtra(HOUR_KEY, param);
            startActivityForResult(details, ACTION_DETAIL_IMPUTATION);
        }
    }

}
