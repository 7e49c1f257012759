/*
 * Shows the user's expenses as a list grouped under period header rows, with a collapsible month
 * calendar whose day markers are colored by each expense's status string. The presenter drives
 * loading. Calendar taps, month scrolls, title clicks and endless scrolling all call back into it.
 * displayExpenses and showCalendarEvents read the list last passed to setExpenses. The add, edit
 * and detail screens are started for results with request codes 1, 2 and 3, and onActivityResult
 * turns their extras into messages, analytics events and a reload of the returned month. A
 * multi-select action mode lets rows be removed or marked, and exitActionMode restores the normal
 * toolbar and swipe behavior.
 */
package com.calrebex.myvector.ui.gms.expenses.list;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.schedule.EventWithDates;
import com.calrebex.myvector.di.AppComponent;
import dagger.internal.Preconditions;
import com.calrebex.myvector.di.ExpensesListActivityComponent;
import com.calrebex.myvector.di.module.ExpensesListActivityModule;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.storage.UrlFetchThread;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.BasePresenter;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivity;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.ExpenseAdapter;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.EventIdComparator;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.ValueCallback;
import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfActivity;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;
import com.calrebex.myvector.utils.ui.EndlessScrollListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ExpensesListActivity extends BaseActivity implements
    ValueCallback, ExpensesListView {

  // Views
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_section_title)
  TextView sectionTitle;
  @BindView(R.id.mini_calendar_view)
  CompactCalendarView calendarView;
  @BindView(R.id.rv_imputations_list)
  RecyclerView rvList;
  @BindView(R.id.cl_imputation_list)
  CoordinatorLayout clImputationList;
  @BindView(R.id.pb_massive_loading)
  ProgressBar pbMassiveLoading;
  @BindView(R.id.no_items)
  LinearLayout noItemsLayout;
  @BindView(R.id.no_items_text)
  TextView noItemsMessage;
  @BindView(R.id.recent_items)
  Button lastItemsButton;
  @BindView(R.id.rl_tutorial_message)
  RelativeLayout tutorialLayout;
  @BindView(R.id.fab_add_item)
  public FloatingActionButton fab;

  /**
   * Not bound by BindView. It is handed to the adapter in onCreate and to every UrlFetchThread
   * that loadFiles starts.
   */
  S3TransferManager dataSource;

  @BindView(R.id.b_action_mode_remove)
  ImageView bActionModeRemove;

  @BindView(R.id.ly_toolbar)
  public LinearLayout secondToolbar;

  @BindView(R.id.toolbar_action_mode)
  public LinearLayout toolbarActionMode;

  // Presenter
  public ExpensesListPresenter presenter;

  /**
   * displayExpenses assigns this same list object to adapter.items and sorts it in place, so
   * clearing adapter.items in resetList also empties it.
   */
  private List<Event> expenses = new ArrayList<>();

  // Calendar
  private Map<String, com.github.sundeepk.compactcalendarview.domain.Event> calendarEvents =
      new HashMap<>();
  /**
   * Read by the mini calendar button to choose between showing and hiding. hideCalendar does
   * nothing while it is false.
   */
  private boolean calendarVisible = false;

  // List adapter
  private EndlessScrollListener scrollListener;
  private ExpenseAdapter adapter;
  private ExpensesListActivityComponent component;
  /**
   * Rebuilt on every remove click from the titles of the selected rows.
   */
  private List<String> selectedIds;

  // Utils
  private ProgressDialog progressDialog;
  /**
   * The date extra from the most recent successful result, passed to presenter.onMonthSelected. It
   * stays null until a result arrives and keeps its old value for request codes that do not set
   * it.
   */
  String selectedDate = null;

  // Action Mode
  public boolean actionMode = false;
  /**
   * The same instance is given to the adapter in onCreate, so its positions index adapter.rows,
   * which includes header rows.
   */
  public com.bignerdranch.android.multiselector.MultiSelector selection = new com.bignerdranch.android.multiselector.MultiSelector();

  // View binders
  @Override
  protected int getLayoutId() {
    return R.layout.activity_imputation_list;
  }

  @Override
  protected void initViews() {
    // Builds the activity component from the application's component and a module that wraps this
    // activity. Both builder fields must be non-null, otherwise an exception is thrown before the
    // component exists.
    ExpensesListActivityComponent.Builder builder = ExpensesListActivityComponent.builder();
    builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
    builder.module = Preconditions.checkNotNull(new ExpensesListActivityModule(this));
    if (builder.module == null) {
      throw new IllegalStateException(ExpensesListActivityModule.class.getCanonicalName() + " must be set");
    }
    if (builder.appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    component = new ExpensesListActivityComponent(builder, (byte) 0);
    // The component is stored before injection, so getComponent returns the same instance that
    // filled this activity's fields.
    component.inject(this);
  }

  // Activity lifecycle
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Show back button
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    // Initialize calendar
    calendarView.hideCalendar();
    calendarView.removeAllEvents();
    calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
      @Override
      public void onDayClick(Date dateClicked) {
        // The clicked day is highlighted first, then the presenter decides what to load for it.
        calendarView.setCurrentDate(
            dateClicked);
        presenter.onDateSelected(
            dateClicked);
      }

      @Override
      public void onMonthScroll(Date firstDayOfMonth) {
        // The title follows the scrolled month through formatMonthYear, while the presenter is
        // told which month is now shown.
        sectionTitle.setText(formatMonthYear(firstDayOfMonth));
        presenter.onMonthChanged(
            firstDayOfMonth);
      }
    });

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    // Auto-measure and a non-fixed size let the list's height follow its content as pages of rows
    // are appended.
    linearLayoutManager.setAutoMeasureEnabled(true);

    // Initialize recycler view
    rvList.setLayoutManager(linearLayoutManager);
    rvList.setNestedScrollingEnabled(false);
    rvList.setHasFixedSize(false);
    adapter = new ExpenseAdapter(this, this, dataSource);
    // Sharing the activity's selector keeps the adapter's checked state and the action-mode
    // methods below in sync.
    adapter.selection = selection;
    rvList.setAdapter(adapter);
    scrollListener = new EndlessScrollListener(linearLayoutManager) {
      @Override
      public void onLoadMore(int page) {
        // The requested page number is stored on the presenter, and the reload then reuses the
        // range and mode of the current query.
        presenter.pendingRefresh = page;
        presenter.loadImputations(presenter.startDate, presenter.endDate, presenter.dateMode);
      }
    };
    rvList.addOnScrollListener(scrollListener);

    sectionTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Passes whatever the title shows: a month name while the calendar is open, or the default
        // list title.
        presenter.onMenuItemSelected(sectionTitle
            .getText().toString());
      }
    });

    // Initial load. The same call backs the recent-items button.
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

  @OnClick(R.id.img_mini_calendar)
  public void miniCalendarButtonHasBeenClicked(View view) {
    // Every open swipe layout, keyed by expense title, is closed before the calendar toggles.
    for (Event expense : adapter.items) {
      adapter.swipeHelper.closeLayout(expense.title);
    }
    BasePresenter basePresenter = presenter;
    boolean visible = calendarVisible;
    // The toggle goes through the presenter's view reference, so it does nothing while the
    // presenter has no view attached.
    if (basePresenter.view != null) {
      if (!visible) {
        ((ExpensesListView) basePresenter.view).showCalendar();
      } else {
        ((ExpensesListView) basePresenter.view).hideCalendar();
      }
    }
  }

  @OnClick(R.id.fab_add_item)
  public void addItemButtonHasBeenClicked(View view) {
    // One button serves both modes. The presenter receives the mode flag, the selection and the
    // adapter, and chooses the action itself.
    presenter.onSendConfirmed(actionMode, selection, adapter);
  }

  @OnClick(R.id.iv_close_message)
  public void onCloseTutorialButtonHasBeenClicked() {
    presenter.onTutorialDismissed();
  }

  @OnClick(R.id.recent_items)
  public void onRecentItemsButtonHasBeenClicked() {
    presenter.loadCurrentMonth();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK results are handled. Any other result code leaves the list unchanged and
    // triggers no reload.
    if (resultCode == RESULT_OK) {

      // Code 1 comes from navigateToAddExpense. The extras are read without a null check, so every
      // OK result must carry them.
      if (requestCode == 1) {

        selectedDate = data.getExtras().getString("date");
        presenter.showSavedMessage();

        Answers
            .getInstance()
            .logCustom(new CustomEvent("SaveExpense").putCustomAttribute("action", "created").putCustomAttribute("success", "true"));
      } else if (requestCode == 2) {

        String operation = data.getExtras().getString("operationFinalized");
        selectedDate = data.getExtras().getString("date");
        // getInt returns 0 when the extra is absent, so the sent and removed messages then report
        // zero items.
        int items_counter = data.getExtras().getInt("items_counter");

        if (operation != null) {
          if (operation.equals("updated")) {
            Answers
                .getInstance()
                .logCustom(new CustomEvent("SaveExpense").putCustomAttribute("action", "updated").putCustomAttribute("success", "true"));
            presenter.showUpdatedMessage();
          } else if (operation.equals("sent")) {
            Answers
                .getInstance()
                .logCustom(new CustomEvent("SaveExpense").putCustomAttribute("action", "sent").putCustomAttribute("success", "true"));
            presenter.showSentMessage(items_counter);
          } else if (operation.equals("removed")) {
            Answers
                .getInstance()
                .logCustom(new CustomEvent("SaveExpense").putCustomAttribute("action", "removed").putCustomAttribute("success", "true"));
            presenter.showRemovedMessage(items_counter);
          } else if (operation.equals("duplicate")) {
            // Only the duplicate case from the edit screen reformats the returned date through
            // DateUtils.reformatLongDate before the month reload.
            selectedDate = DateUtils.reformatLongDate(selectedDate);
            presenter.showDuplicatedMessage();
          }
        }
      } else if (requestCode == 3) {
        // Code 3 comes from the detail screen opened by accept. A removal here goes through
        // presenter.removeImputations with the single returned id instead of showing a count
        // message.
        String operation = data.getExtras().getString("operationFinalized");
        selectedDate = data.getExtras().getString("date");

        if (operation != null) {
          if (operation.equals("updated")) {
            Answers
                .getInstance()
                .logCustom(new CustomEvent("SaveExpense").putCustomAttribute("action", "updated").putCustomAttribute("success", "true"));
            presenter.showUpdatedMessage();
          } else if (operation.equals("removed")) {
            Answers
                .getInstance()
                .logCustom(new CustomEvent("SaveExpense").putCustomAttribute("action", "removed").putCustomAttribute("success", "true"));
            String itemId = data.getExtras().getString("item_id");
            presenter.removeImputations(Collections.singletonList(itemId));
          } else if (operation.equals("duplicate")) {
            presenter.showDuplicatedMessage();
          }
        }
      }
      // Runs for every OK result, including unknown request codes. In that case the month of the
      // previously stored selectedDate is reloaded.
      presenter.onMonthSelected(selectedDate);
    }
  }

  @Override public void onBackPressed() {
    // Back leaves action mode first, and only a second press closes the screen.
    if (actionMode) {
      exitActionMode();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void showMessage(String message) {
    Snackbar.make(clImputationList, message, Snackbar.LENGTH_SHORT).show();
  }

  @Override
  public void showMessageResource(int message) {
    showMessage(getString(message));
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
  public void showCalendar() {
    // The flag is set before the title update, so a following mini calendar click hides the
    // calendar again.
    calendarVisible = true;
    calendarView.setVisibility(View.VISIBLE);
    calendarView.showCalendarWithAnimation();
    sectionTitle.setText(formatMonthYear(calendarView.getFirstDayOfCurrentMonth()));
  }

  @Override
  public void hideCalendar() {
    // The guard keeps the hide animation and title reset from running when the calendar is already
    // hidden.
    if (calendarVisible) {
      calendarVisible = false;
      calendarView.hideCalendarWithAnimation();
      sectionTitle.setText(getString(R.string.expense_list_toolbar_title));
    }
  }

  @Override
  public void showNoItemsMessage(String dateFrom, String dateTo, int mode) {
    // Mode 2 fills the today text with dateFrom alone. Mode 0 uses the week text, and any other
    // mode uses the month text, both with the two dates reformatted as dd/MM/yyyy.
    if (mode == 2) {
      noItemsMessage.setText(String.format(Locale.getDefault(), getString(R.string.expense_no_items_today_text), ViewUtils.reformatDate(dateFrom, "dd/MM/yyyy")));
    }else{
      noItemsMessage.setText(String.format(Locale.getDefault(), getString(mode ==
              0 ? R.string.expense_no_items_week_text : R.string.expense_no_items_month_text), ViewUtils.reformatDate(dateFrom, "dd/MM/yyyy"),
              ViewUtils.reformatDate(dateTo, "dd/MM/yyyy")));
    }
    // The empty layout replaces the list. displayExpenses reverses both visibilities.
    noItemsLayout.setVisibility(View.VISIBLE);
    rvList.setVisibility(View.GONE);
  }

  @Override
  public void showCalendarEvents() {
    // Keyed by expense title, so two expenses with the same title leave only the later one.
    Map<String, com.github.sundeepk.compactcalendarview.domain.Event> eventMap =
        new HashMap<String, com.github.sundeepk.compactcalendarview.domain.Event>();

    for (Event Expense : expenses) {
      String key = Expense.title;
      int color;
      // notes must be non-null here, because a switch on a null String throws
      // NullPointerException. Any unlisted status gets color 0, which Android reads as fully
      // transparent.
      switch (Expense.notes) {
        case "CREADO":
          color = Color.GRAY;
          break;
        case "ENVIADO":
          color = Color.BLUE;
          break;
        case "APROBADO":
          color = Color.GREEN;
          break;
        case "RECHAZADO":
          color = Color.RED;
          break;
        default:
          color = 0;
          break;
      }
      long time = Expense.startDate.getTime();
      eventMap.put(key, new com.github.sundeepk.compactcalendarview.domain.Event(color, time, Expense));
    }
    // Entries accumulate across calls: markers from earlier loads stay until a later expense with
    // the same title replaces them.
    calendarEvents.putAll(eventMap);
    // The view is cleared first because groupEventsByStatus re-adds every accumulated marker.
    calendarView.removeAllEvents();
    groupEventsByStatus();
    calendarView.invalidate();
  }

  /**
   * Each status map is keyed by formatDate, so a day keeps at most one marker per status, the last
   * one the iteration meets. Expenses with any other status are left out of the calendar entirely.
   */
  private void groupEventsByStatus() {

    Map<Object, com.github.sundeepk.compactcalendarview.domain.Event> createdImputations = new HashMap<>();
    Map<Object, com.github.sundeepk.compactcalendarview.domain.Event> sentImputations = new HashMap<>();
    Map<Object, com.github.sundeepk.compactcalendarview.domain.Event> approvedImputations = new HashMap<>();
    Map<Object, com.github.sundeepk.compactcalendarview.domain.Event> rejectedImputations = new HashMap<>();

    for (Map.Entry<String, com.github.sundeepk.compactcalendarview.domain.Event> day : calendarEvents
        .entrySet()) {

      Event expense = (Event) day.getValue().getData();
      if ("CREADO".equals(expense.notes)) {
        createdImputations.put(expense.formatDate(), day.getValue());
      } else if ("ENVIADO".equals(expense.notes)) {
        sentImputations.put(expense.formatDate(), day.getValue());
      }

      else if ("APROBADO".equals(expense.notes)) {
        approvedImputations.put(expense.formatDate(), day.getValue());
      }

      else if ("RECHAZADO".equals(expense.notes)) {
        rejectedImputations.put(expense.formatDate(), day.getValue());
      }
    }

    // Statuses are added in a fixed order: rejected, created, sent, approved.
    calendarView.addEvents(new ArrayList<>(rejectedImputations.values()));
    calendarView.addEvents(new ArrayList<>(createdImputations.values()));
    calendarView.addEvents(new ArrayList<>(sentImputations.values()));
    calendarView.addEvents(new ArrayList<>(approvedImputations.values()));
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
  public void displayExpenses() {
    // The sort is in place on the list the presenter supplied, since items and expenses are the
    // same object.
    adapter.items = expenses;
    List<Event> remaining = adapter.items;
    Collections.sort(remaining, new EventIdComparator(adapter));
    // Group the sorted expenses by period, each group preceded by a header row
    while (true) {
      // Each pass copies what is left, takes the first expense's createdAt as the period key, and
      // moves every expense with that exact value into rows. For example, with sorted createdAt
      // values A, A, B, the first pass adds a header for A plus two rows and leaves [B]. The
      // second adds a header for B plus one row. The third finds nothing and stops.
      adapter.pending = new ArrayList<>(remaining);
      if (adapter.pending.size() == 0) {
        break;
      }
      // The period's end date comes from the first pending expense's updatedAt, and the header and
      // each of its rows share both dates.
      long periodStart = adapter.pending.get(0).createdAt;
      adapter.currentPeriodStart = DateUtils.dateFromMillis(adapter.pending.get(0).createdAt);
      adapter.currentPeriodEnd = DateUtils.dateFromMillis(adapter.pending.get(0).updatedAt);
      // A week already headed by the previous page's last rows gets no second header
      if (adapter.rows.isEmpty() || !adapter.currentPeriodStart.equals(adapter.rows.get(adapter.rows.size() - 1).dates.get(0)))
      adapter.rows.add(new EventWithDates(Arrays.asList(new Date[]{adapter.currentPeriodStart, adapter.currentPeriodEnd})));
      int i = 0;
      while (adapter.pending.size() != 0 && i < adapter.pending.size()) {
        if (adapter.pending.get(i).createdAt == periodStart) {
          adapter.rows.add(new EventWithDates(adapter.pending.get(i),
              Arrays.asList(new Date[]{adapter.currentPeriodStart, adapter.currentPeriodEnd})));
          adapter.pending.remove(i);
          // The scan restarts at 0 after each removal because removing shifts the later indices
          // down.
          i = 0;
          continue;
        }
        i++;
      }
      remaining = adapter.pending;
    }
    // Rows were only appended, not replaced, so pages accumulate until resetList with mode 1
    // clears them. Holders are refreshed so the checked state matches the new positions.
    adapter.selection.refreshAllHolders();
    adapter.notifyDataSetChanged();
    noItemsLayout.setVisibility(View.GONE);
    rvList.setVisibility(View.VISIBLE);
    presenter.showTutorialIfNeeded();
  }

  @OnClick(R.id.img_toolbar_pdf)
  public void buildPdfReportButtonHasBeenClicked() {
    // Opens the PDF report screen after logging an analytics event. No result is expected.
    Intent intent = new Intent(this, ExpensePdfActivity.class);
    Answers
        .getInstance()
        .logCustom(new CustomEvent("OpenSentPdfActivity"));
    startActivity(intent);
  }

  @Override
  public void setExpenses(List<Event> imputations) {
    this.expenses = imputations;
  }

  @Override
  public void resetList(int mode) {
    // Only mode 1 clears. With any other mode the next displayExpenses appends to the existing
    // rows.
    if (mode == 1) {
      scrollListener.resetState();
      // Resets the endless scroll state and empties both the items and their grouped rows before
      // the next load.
      adapter.items.clear();
      adapter.rows.clear();
      adapter.notifyDataSetChanged();
      rvList.getAdapter().notifyDataSetChanged();
    }
  }

  @Override
  public void accept(Object value) {
    Event imputation = (Event) value;
    // Expenses in none of the three locked statuses open the edit screen with action 2 and request
    // code 2. The rest open the read-only detail screen with request code 3. notes must be
    // non-null for these equals calls.
    if (!imputation.notes.equals("ENVIADO")
        && !imputation.notes.equals("APROBADO")
        && !imputation.notes.equals("RECHAZADO")) {

      // Navigate to edit expense
      Intent i = new Intent(this, AddExpenseActivity.class);
      i.putExtra("action", 2);
      i.putExtra("expense", imputation);
      startActivityForResult(i, 2);
    } else {

      // Expense no longer editable, navigate to expense detail
      Intent i = new Intent(this, ExpenseDetailActivity.class);
      i.putExtra("expense", imputation);
      startActivityForResult(i, 3);
    }
  }

  @Override
  public void navigateToAddExpense() {
    hideCalendar();
    Intent i = new Intent(this, AddExpenseActivity.class);
    // Action 1 and request code 1 mark a new expense, which onActivityResult answers with the
    // saved message.
    i.putExtra("action", 1);
    startActivityForResult(i, 1);
  }

  @Override
  public void loadFiles(List<String> keys) {
    // Starts one thread per key immediately and does not wait for any of them.
    for (String key : keys) {
      UrlFetchThread urlFetchThread = new UrlFetchThread(dataSource, key);
      urlFetchThread.start();
    }
  }


  @Override
  public void deleteSelectedExpenses() {
    List<Integer> list = selection.getSelectedPositions();
    // subList returns a view backed by list, so reversing it also reorders the list that
    // selection.getSelectedPositions() returned.
    List<Integer> defensiveCopy = list.subList(0, list.size());

    // When positions arrive in ascending order, reversing removes from the end first, so earlier
    // positions still point at the right rows. For example, [1, 3] removes 3 and then 1.
    Collections.reverse(defensiveCopy);

    for (Integer selectionPosition : defensiveCopy) {
      // Out-of-range positions are skipped. Only rows changes here, and adapter.items keeps the
      // removed expenses.
      if (selectionPosition < adapter.rows.size()) {
        adapter.rows.remove((int) selectionPosition);
        adapter.notifyItemRemoved(selectionPosition);
      }
    }
  }

  @Override
  public void markSelectedAsSent() {
    List<Integer> list = selection.getSelectedPositions();
    List<Integer> defensiveCopy = list.subList(0, list.size());

    Collections.reverse(defensiveCopy);

    for (Integer selectionPosition : defensiveCopy) {
      if (selectionPosition < adapter.rows.size()) {
        // Any selected row within range gets the sent status, header rows included if they were
        // selected.
        adapter.rows.get(selectionPosition).notes = "ENVIADO";
      }
    }

    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.b_action_mode_remove)
  public void onRemoveExpensesButtonClicked() {
    selectedIds = new ArrayList<>();
    for (int selectedItem : selection.getSelectedPositions()) {
      // Each selected position is turned into the title of its row, and those titles are the ids
      // handed to the presenter.
      selectedIds.add(adapter.rows.get(selectedItem).title);
    }
    presenter.removeImputations(selectedIds);
  }

  @Override
  public void showProgressDialog() {
    rvList.setVisibility(View.GONE);
    // A new dialog replaces the field's reference, and the user can cancel it by tapping outside
    // or pressing back.
    progressDialog = new ProgressDialog(this, R.style.CustomLoadingDialogTheme);
    progressDialog.setCancelable(true);
    progressDialog.show();
  }

  @Override
  public void hideProgressDialog() {
    // The dialog shown now is captured and dismissed one second later. The field is cleared only
    // if no newer dialog was shown in the meantime. The list becomes visible at once, while the
    // dialog can stay on screen for up to that second.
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
  public void exitActionMode() {
    // Swipe is unlocked again only for real rows whose status is created or rejected, so rows in
    // other statuses stay locked.
    for (EventWithDates row : adapter.rows) {
      if (!row.placeholder && row.notes != null && (row.notes.equals("CREADO")
          || row.notes.equals("RECHAZADO"))) {
        adapter.swipeHelper.unlockSwipe(row.title);
      }
    }

    actionMode = false;
    selection.clearSelections();
    selection.setSelectable(false);
    toolbarActionMode.setVisibility(View.GONE);
    secondToolbar.setVisibility(View.VISIBLE);
    // The action-mode toolbar is swapped back for the normal one, and the button returns to its
    // add icon.
    fab.setImageDrawable(ContextCompat
        .getDrawable(this, R.drawable.ic_add));
  }

  // Utils
  private static String formatMonthYear(Date date) {
    // Full month name followed by the four-digit year in the device locale, for example "March
    // 2024" in English, then passed to ViewUtils.capitalize.
    SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    return ViewUtils.capitalize(dateFormat.format(date));
  }
}
