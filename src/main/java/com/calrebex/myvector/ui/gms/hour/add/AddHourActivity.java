/*
 * Runs a form for creating, editing or duplicating an hour entry, with spinners for project, work
 * order, category and Jira code, two date fields that open a DatePickerFragment, and text fields
 * for hours, external code and comment. onCreate reads the "action" and optional "hour" extras and
 * hands them to the injected presenter, which calls back into the setters here (setProjects,
 * selectProject, setDateFrom and so on) to fill the views. Each spinner's row 0 is a hint, so the
 * selection handlers store position minus one as the list index that the presenter reads back
 * through getProjectIndex and similar getters. The presenter's public isEditing and isNew flags
 * are shared with this class and decide whether a back press asks for confirmation. Outcomes
 * return to the caller through finishWithResult.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Activity2;
import com.calrebex.myvector.di.AddHourComponent;
import com.calrebex.myvector.di.module.AddHourActivityModule;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.filter.MinValueInputFilter;
import com.calrebex.myvector.utils.view.ViewUtils;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.datepicker.DatePickerFragment;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class AddHourActivity extends BaseActivity implements AddHourView, DatePickerFragment.DateSelectionListener, View.OnTouchListener {

    /**
     * Built and injected in initViews, and exposed through getComponent.
     */
    private AddHourComponent component;

    @BindView(R.id.tv_add_hour_title)
    TextView tvAddHourTitle;

    //Spinners
    @BindView(R.id.s_add_hour_projects)
    Spinner sAddHourProjects;
    @BindView(R.id.s_add_hour_work_orders)
    Spinner sAddHourWorkOrders;
    @BindView(R.id.s_add_hour_categories)
    Spinner sAddHourCategories;
    @BindView(R.id.s_add_hour_jira_codes)
    Spinner sAddHourJiraCodes;

    //Spinner - Hints
    @BindView(R.id.tv_hint_project)
    TextView tvHintProject;
    @BindView(R.id.tv_hint_work_order)
    TextView tvHintWorkOrder;
    @BindView(R.id.tv_hint_category)
    TextView tvHintCategory;
    @BindView(R.id.tv_hint_jira_code)
            TextView tvHintJiraCode;

    //EditTexts
    @BindView(R.id.et_add_hour_date_from)
    EditText etAddHourDateFrom;
    @BindView(R.id.et_add_hour_date_to)
    EditText etAddHourDateTo;
    @BindView(R.id.et_add_hour_hours)
    EditText etAddHourHours;

    @BindView(R.id.et_add_hour_external_code)
            EditText etAddHourExternalCode;
    @BindView(R.id.et_add_hour_comment)
            EditText etAddHourComment;

    @BindView(R.id.action_button)
    ImageView ivActionButton;
    @BindView(R.id.action_duplicate)
    ImageView ivDuplicateButton;
    @BindView(R.id.action_jira_browser)
    ImageView ivJiraBrowser;
    //Buttons
    @BindView(R.id.bt_add_hour_remove)
    ImageView bAddHourRemove;
    @BindView(R.id.bt_add_hour_save)
    Button bAddHourSave;
    @BindView(R.id.bt_add_hour_send)
    Button bAddHourSend;

    //Container
    @BindView(R.id.layout_add_hour_jira_code)
            RelativeLayout layoutJiraCode;


    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_add_hour_container)
    LinearLayout container;

    @BindView(R.id.pb_imputations)
    ProgressBar pbAddHour;

    @Inject
    AddHourPresenter presenter;


    /**
     * Holds exactly one entry, the title of the passed hour, when action is not 1; it stays null
     * otherwise and is still handed to removeHours.
     */
    private List<String> hourIds;

    /**
     * Read from the "action" extra and stays 0 when there are no extras. Value 1 skips reading an
     * hour, and duplicates are launched with 3.
     */
    private int action;
    private Activity2 hour;


    private ArrayAdapter<String> adapterProjects;
    private ArrayAdapter<String> adapterWorkOrders;
    private ArrayAdapter<String> adapterCategories;
    private ArrayAdapter<String> adapterJiraCodes;

    /**
     * Spinner positions matched to the initial hour by selectProject, selectWorkOrder and
     * selectCategory; they stay 0 (the hint row) until then. The selection handlers compare
     * against them to detect a change from the starting value.
     */
    private int selectedProjectPosition;
    private int selectedWorkOrderPosition;
    private int selectedCategoryPosition;

    /**
     * Each index is the spinner position minus one, so -1 means the hint row.
     * selectedJiraCodeIndex is written from the categories spinner and read by getCategoryIndex.
     * selectedCategoryIndex starts at 0 and is returned by getSelectedIndex.
     */
    private int selectedProjectIndex = -1;
    private int selectedWorkOrderIndex = -1;
    private int selectedJiraCodeIndex = -1;
    private int selectedCategoryIndex = 0;


    private String dateFrom, dateTo;


    /**
     * Tries selectedText with the long date pattern, then fromText with the same pattern, and
     * falls back to the current time. For example, with the To field empty and From filled, the
     * picker opens on the From date. When both fail, it opens on today.
     */
    private static Calendar parseDate(String selectedText, String fromText) {

        Calendar date = DateUtils.parseCalendar(selectedText, "EEEE, dd 'de' MMMM 'de' yyyy");

        if (date == null) {
            date = DateUtils.parseCalendar(fromText, "EEEE, dd 'de' MMMM 'de' yyyy");
        }

        return date != null ? date : Calendar.getInstance();
    }

    /**
     * Keeps the input order and returns a new ArrayList, so callers can insert the hint at index
     * 0.
     */
    private static List<String> toStringList(List<Imputacion> items) {
        List<String> stringList = new ArrayList<>();

        for (Imputacion item : items) {
            stringList.add(item.text);
        }

        return stringList;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_hour;
    }

    @Override
    protected void initViews() {


        // Assembles the component from the application's component and a module bound to this
        // activity, then injects fields including presenter. onCreate relies on presenter being
        // set by this point.
        AddHourComponent.Builder builder = AddHourComponent.builder();
        builder.appModule = ((App) getApplication()).getComponent();
        builder.hourModule = new AddHourActivityModule(this);
        component = new AddHourComponent(builder, (byte) 0);

        component.inject(this);
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override
    public Object getComponent() {
        return component;
    }

    /**
     * This TextWatcher is used to update the editing state of this activity based on the changes
     * made by the user.
     * Only fields with relevant purpose are going to be listened.
     */
    private TextWatcher dateTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only marks the flag and never clears it. setText calls made after the watcher is
            // registered also count as edits.
            presenter.isEditing = true;
        }
    };

    @OnClick(R.id.bt_add_hour_remove)
    public void onRemoveButtonClicked() {
        // hourIds is null for action 1, so removal only has an id when an existing hour was passed
        // in.
        presenter.removeHours(hourIds);
    }

    @OnClick(R.id.bt_add_hour_save)
    public void onSaveButtonClicked() {
        // The save button and the send actions share saveHour and differ only in the code passed:
        // 100 here, 101 below.
        presenter.saveHour(100);
    }

    @OnClick({R.id.bt_add_hour_send, R.id.action_button})
    public void onSendButtonClicked() {
        presenter.saveHour(101);
    }

    @OnClick(R.id.action_duplicate)
    public void onDuplicateButtonHasBeenClicked() {
        // Relaunches this activity with action 3 and the current hour under request code 3. A
        // RESULT_OK from it makes onActivityResult close this screen as well.
        Intent addHourIntent = new Intent(this, AddHourActivity.class);
        addHourIntent.putExtra("action", 3);
        addHourIntent.putExtra("hour", this.hour);
        startActivityForResult(addHourIntent, 3);
    }


    /**
     * Position 0 is the hint, so picking position 3 stores index 2. The hint itself gives -1,
     * which is still passed to loadWorkOrders and loadJiraCodes. The categories spinner stays
     * hidden until setCategories shows it again.
     */
    @OnItemSelected(R.id.s_add_hour_projects)
    public void onProjectItemSelected(int position) {
        //Hide categories spinner
        sAddHourCategories.setVisibility(View.GONE);

        /**
         * We need to pick this variable to get the idProject associated to it from the projects
         * list
         */
        selectedProjectIndex = position - 1;

        //Load this project's associated work orders using idProject

        presenter.loadWorkOrders(selectedProjectIndex);

        //Load this project's Jira codes
        presenter.loadJiraCodes(selectedProjectIndex);


        if (position != 0) {
            //Show textview on up over spinner
            tvHintProject.setVisibility(View.VISIBLE);
            //Change text color
            ViewUtils.tintSpinnerText(this, sAddHourProjects);
        } else {
            //Hide hint up over spinner
            tvHintProject.setVisibility(View.INVISIBLE);
        }

        /**
         * It's neccessary to notify the editing state only when the user selected a different
         * project from what initially had.
         */
        if (selectedProjectPosition != position)
            presenter.isNew = false;

        // Any change from the initial position clears isNew, but isEditing is only raised when an
        // existing hour was passed in.
        if (hour != null && (selectedProjectPosition != position)) {
            presenter.isEditing = true;
        }
    }

    /**
     * The index, -1 for the hint, is passed to loadCategories on every selection, including the
     * hint.
     */
    @OnItemSelected(R.id.s_add_hour_work_orders)
    public void onWorkOrderItemSelected(int position) {
        //We need this variable to pick from workOrders list the entry's id
        selectedWorkOrderIndex = position - 1;


        presenter.loadCategories(selectedWorkOrderIndex);


        if (position != 0) {
            tvHintWorkOrder.setVisibility(View.VISIBLE);
            ViewUtils.tintSpinnerText(this, sAddHourWorkOrders);
        } else {
            tvHintWorkOrder.setVisibility(View.INVISIBLE);
        }

        if (hour != null && (selectedWorkOrderPosition != position)) {
            presenter.isEditing = true;
        }
    }

    /**
     * selectedJiraCodeIndex follows every position, including -1 for the hint.
     * selectedCategoryIndex and the month load change only for a real row, so choosing the hint
     * keeps the previous category index.
     */
    @OnItemSelected(R.id.s_add_hour_categories)
    public void onCategoriesItemSelected(int position) {

        selectedJiraCodeIndex = position - 1;

        if (position != 0) {
            tvHintCategory.setVisibility(View.VISIBLE);

            // We seek to update the selected imputation association index to work with based on the spinner
            // position chosen by the user.
            selectedCategoryIndex = position - 1;

            presenter.loadSelectedMonth();

            ViewUtils.tintSpinnerText(this, sAddHourCategories);
        } else {
            tvHintCategory.setVisibility(View.INVISIBLE);
        }

        if (hour != null && (selectedCategoryPosition != position)) {
            presenter.isEditing = true;
        }
    }

    /**
     * Unlike the other hints, this one uses GONE when the hint row is chosen, so it releases its
     * space.
     */
    @OnItemSelected(R.id.s_add_hour_jira_codes)
    public void onJiraCodeItemSelected(int position) {
        if (position != 0) {
            tvHintJiraCode.setVisibility(View.VISIBLE);
            ViewUtils.tintSpinnerText(this, sAddHourJiraCodes);
        } else {
            tvHintJiraCode.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.action_jira_browser)
    public void onJiraBrowserClicked() {
        // Opens the Jira browser to pick a Jira code; the result is handled in onActivityResult.

        Intent intent = new Intent(AddHourActivity.this, JiraBrowserActivity.class);
        // Passes the presenter's current project id. Request code 1 routes the chosen code back
        // through onActivityResult.
        Bundle bundle2 = new Bundle();
        bundle2.putString("EXTRA_PROJECT_ID_JIRA", presenter.projectId);
        intent.putExtras(bundle2);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, which leaves the form unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1) {
                // Add Jira code to the Jira codes adapter and select it in the Jira codes spinner
                String reportTitle = data.getExtras().getString("jiraSelected");

                // The adapter exists only after setJiraCodes has run. The picked code is appended
                // as the last row and selected, which makes getComment return it.
                if (adapterJiraCodes != null) {
                    adapterJiraCodes.add(reportTitle);
                    adapterJiraCodes.notifyDataSetChanged();
                    sAddHourJiraCodes.setSelection(adapterJiraCodes.getCount() - 1);
                }
            }

            else if (requestCode == 3) {
                // The duplicate screen succeeded, so this screen also finishes, reporting
                // "duplicate", its own dateFrom and a count of 1.
                finishWithResult("duplicate", dateFrom, 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation when something was edited or isNew was cleared. Yes finishes
        // without saving, and No keeps the form open.
        if (presenter.isEditing || !presenter.isNew) {
            AlertDialog.Builder dialogNotSaved = new AlertDialog.Builder(this);
            dialogNotSaved.setTitle(getResources().getString(R.string.gms_message_imputation_not_saved_title));
            dialogNotSaved.setMessage(getResources().getString(R.string.gms_message_imputation_not_saved));
            dialogNotSaved.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    finish();
                }
            });
            dialogNotSaved.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                }
            });

            dialogNotSaved.show();
        } else {
            super.onBackPressed();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any action other than 1 requires a non-null "hour" parcelable, because its title is read
        // at once.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            action = extras.getInt("action");
            if (action!= 1) {
                hour = extras.getParcelable("hour");
                hourIds = new ArrayList<>();
                hourIds.add(hour.title);
            }
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The presenter is configured with the action and hour before loadProjects, so the project
        // list arrives into an already configured form.
        presenter.setToolbarTitle(action);
        presenter.onTypeSelected(action);
        presenter.onCategorySelected(action);
        presenter.onHourEdit(action, hour);
        presenter.onOptionSelected(action);
        presenter.loadProjects();

        // Set field listeners to detect data edition.
        etAddHourDateFrom.addTextChangedListener(dateTextWatcher);
        // The watchers are registered after the presenter calls above, so text filled in
        // synchronously by onHourEdit does not count as an edit. The external code field is not
        // watched.
        etAddHourDateTo.addTextChangedListener(dateTextWatcher);
        etAddHourHours.addTextChangedListener(dateTextWatcher);
        etAddHourComment.addTextChangedListener(dateTextWatcher);

        // The same tinted calendar icon is placed at the end of both date fields.
        Drawable icCalendar = getResources().getDrawable(R.drawable.ic_calendar);
        DrawableCompat.setTint(icCalendar, getResources().getColor(R.color.grey_vector));

        etAddHourDateFrom.setCompoundDrawablesWithIntrinsicBounds(null, null, icCalendar, null);
        etAddHourDateTo.setCompoundDrawablesWithIntrinsicBounds(null, null, icCalendar, null);

        // Touches on the date fields are routed to onTouch, which opens the picker.
        etAddHourDateFrom.setOnTouchListener(this);
        etAddHourDateTo.setOnTouchListener(this);
    }

    @Override
    public void showProgress() {
        // Replaces any existing filters on the hours field with a single MinValueInputFilter.
        etAddHourHours.setFilters(new InputFilter[]{
                new MinValueInputFilter()
        });
    }
    @Override
    public void hideProgress() {
        // Installs a touch listener on the comment field. ACTION_MASK strips the pointer index so
        // the release is recognised, and returning false still lets the field handle the touch.
        etAddHourComment.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Let the comment field scroll instead of its parent while it is touched.
                if (v.getId() == R.id.et_add_hour_comment) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & (MotionEvent.ACTION_MASK)) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

    }
    @Override
    public void openDatePicker() {
        // Only reveals the duplicate action.
        ivDuplicateButton.setVisibility(View.VISIBLE);

    }
    @Override
    public void closeDatePicker() {
        // Reveals the remove, action and send controls.
        bAddHourRemove.setVisibility(View.VISIBLE);
        ivActionButton.setVisibility(View.VISIBLE);
        bAddHourSend.setVisibility(View.VISIBLE);
    }


    @Override
    public boolean isMultiSelect() {
        // True exactly while the categories spinner is visible. setCategories and
        // setCategoriesVisible change this, and a project selection hides it; selectCategory
        // depends on it.
        return sAddHourCategories.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showMessage(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so only OK closes it.
        dialog.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dialog.create().show();
    }
    @Override
    public void showSnackbar(int stringId) {
        // The Snackbar is anchored to the window's content view.
        final View v = getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(v, stringId, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        pbAddHour.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideLoading() {
        pbAddHour.setVisibility(View.GONE);
    }

    @Override
    public void setProjects(List<Imputacion> data) {
        List<String> items = toStringList(data);
        // The hint at index 0 keeps the position minus one mapping aligned with the presenter's
        // list. For example, data [A, B] becomes [hint, A, B], and choosing B (position 2) gives
        // index 1.
        items.add(0, getString(R.string.gms_hint_project));

        adapterProjects =
                new ArrayAdapter<>(this, R.layout.item_spinner, items);

        adapterProjects.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAddHourProjects.setAdapter(adapterProjects);
    }

    @Override
    public void setWorkOrders(List<Imputacion> workOrderEntries) {
        List<String> items = toStringList(workOrderEntries);
        items.add(0, getString(R.string.gms_hint_work_order));

        adapterWorkOrders =
                new ArrayAdapter<>(this, R.layout.item_spinner, items);

        adapterWorkOrders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAddHourWorkOrders.setAdapter(adapterWorkOrders);
    }

    @Override
    public void setCategories(List<Imputacion> categories) {
        // Show category spinner.
        sAddHourCategories.setVisibility(View.VISIBLE);
        List<String> items = toStringList(categories);
        items.add(0, getString(R.string.hour_hint_add_hour_category));
        adapterCategories =
                new ArrayAdapter<>(this, R.layout.item_spinner, items);
        adapterCategories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAddHourCategories.setAdapter(adapterCategories);
    }

    @Override
    public void setJiraCodes(List<Imputacion> jiras) {
        layoutJiraCode.setVisibility(View.VISIBLE);
        List<String> items = toStringList(jiras);
        items.add(0, getString(R.string.hour_hint_add_hour_jira_code));

        adapterJiraCodes = new ArrayAdapter<>(this, R.layout.item_spinner, items);

        adapterJiraCodes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sAddHourJiraCodes.setAdapter(adapterJiraCodes);
        // Selects the last row, which is the final Jira code, or the hint when the list was empty
        // (count 1, position 0).
        sAddHourJiraCodes.setSelection(adapterJiraCodes.getCount() - 1);
    }
    @Override
    public void showEmptyState() {
        // Hides the whole Jira code container, including its browse control if it sits in that
        // layout.
        layoutJiraCode.setVisibility(View.GONE);
    }

    @Override
    public void finishWithResult(String type, String date, int elements) {
        Intent intent = new Intent();
        intent.putExtra("operationFinalized", type);
        intent.putExtra("date", date);
        intent.putExtra("items_counter", elements);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void selectProject(String projectTitle) {
        if (adapterProjects.getCount() > 0 && !hour.equals(null)) {
            // getPosition gives the row whose text equals the title, which is offset by one
            // because of the hint.
            selectedProjectPosition = adapterProjects.getPosition(projectTitle);
            sAddHourProjects.setSelection(selectedProjectPosition);
        }
    }

    @Override
    public void selectWorkOrder(String workOrderTitle) {
        if (adapterWorkOrders.getCount() > 0 && !hour.equals(null)) {
            selectedWorkOrderPosition = adapterWorkOrders.getPosition(workOrderTitle);
            // -1 means the title is not in the list, so the spinner is left unchanged and a
            // snackbar reports it.
            if (selectedWorkOrderPosition != -1)
                sAddHourWorkOrders.setSelection(selectedWorkOrderPosition);
            else
                showSnackbar(R.string.gms_message_work_order_error);
        }
    }

    @Override
    public void selectCategory(String categoryTitle) {
        // Only applies while categories are visible, their adapter has rows and an existing hour
        // was passed in.
        if (isMultiSelect() && adapterCategories.getCount() > 0 && hour != null) {
            selectedCategoryPosition = adapterCategories.getPosition(categoryTitle);
            sAddHourCategories.setSelection(selectedCategoryPosition);
        }
    }

    @Override
    public String getStartTime() {
        // Returns the external code field.
        return etAddHourExternalCode.getText().toString();
    }

    @Override
    public String getEndTime() {
        // Returns the comment field.
        return etAddHourComment.getText().toString();
    }

    @Override
    public String getComment() {
        // Returns the text of the selected Jira row. It is null when nothing or the hint row
        // (position 0) is selected.
        return sAddHourJiraCodes.getSelectedItemPosition() > 0
                ? sAddHourJiraCodes.getSelectedItem().toString()
                : null;
    }

    @Override
    public String getHours() {
        return etAddHourHours.getText().toString();
    }

    /**
     * Returns the category index kept by onCategoriesItemSelected, which is 0 until a real
     * category row is chosen.
     */
    @Override
    public int getSelectedIndex() {
        return selectedCategoryIndex;
    }
    @Override
    public String getSelectedDate() {
        // Returns the stored dateFrom value, not the field's current text.
        return dateFrom;
    }

    @Override
    public String getStartDate() {
        return etAddHourDateFrom.getText().toString();
    }

    @Override
    public String getEndDate() {
        return etAddHourDateTo.getText().toString();
    }

    @Override
    public void setTitle(int title) {
        tvAddHourTitle.setText(title);
    }

    @Override
    public void setHours(int hours) {
        etAddHourHours.setText(String.valueOf(hours));
    }

    @Override
    public void setComment(String comment) {
        etAddHourComment.setText(comment);
    }

    @Override
    public void setDateFrom(String dateFrom) {
        // Keeps the stored value and the field text in step. The setText also fires the edit
        // watcher once it is registered.
        this.dateFrom = dateFrom;
        etAddHourDateFrom.setText(dateFrom);
    }

    @Override
    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
        etAddHourDateTo.setText(dateTo);
    }

    @Override
    public void setDateFromText(String date) {
        // Has the same effect as setDateFrom.
        this.dateFrom = date;
        etAddHourDateFrom.setText(date);
    }

    @Override
    public void setCategoriesVisible(boolean visible) {
        sAddHourCategories.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getProjectIndex() {
        return selectedProjectIndex;
    }

    @Override
    public int getWorkOrderIndex() {
        return selectedWorkOrderIndex;
    }

    @Override
    public int getCategoryIndex() {
        return selectedJiraCodeIndex;
    }

    @Override
    public void onDateCleared() {
        etAddHourDateTo.setText("");
    }

    /**
     * Field code 0 updates From and reloads projects, and 1 updates To. Any other code skips both,
     * but the range is still validated.
     */
    @Override
    public void onDateSelected(String date, int dateFieldChosen) {

        //Need to reset this flag since the user has interacted meaningfully with the DatePicker till this point.
        presenter.isNew = false;

        if (dateFieldChosen == 0) {

            dateFrom = date;

            etAddHourDateFrom.setText(date);

            // The project list is requested again after each new From date.
            presenter.loadProjects();

        } else if (dateFieldChosen == 1) {

            dateTo = date;

            etAddHourDateTo.setText(date);
        }

        // Both stored dates are passed, and either may still be null if it was never set.
        presenter.validateDateRange(dateFieldChosen, dateFrom, dateTo);
    }

    // Opens the date picker when one of the date fields is tapped.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        int method;

        // Only the finger release opens the picker. Returning true consumes it, so the EditText
        // skips its own handling of that release.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.et_add_hour_date_from:

                    method = 0;

                    // The From field opens on its own date or today, while the To field falls back
                    // to the From date.
                    Calendar fromCalendar = parseDate(etAddHourDateFrom.getText().toString(), null);

                    // The presenter decides whether to open the picker by calling showDatePicker
                    // back with this field code.
                    presenter.onDateChanged(method, fromCalendar);

                    return true;
                case R.id.et_add_hour_date_to:

                    method = 1;

                    Calendar toCalendar = parseDate(etAddHourDateTo.getText().toString(), etAddHourDateFrom.getText().toString());

                    presenter.onDateChanged(method, toCalendar);

                    return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void showDatePicker(int method, Calendar calendar) {

        // The fragment receives the field code and the start date in milliseconds. It is shown
        // with the platform fragment manager, because it is an android.app.DialogFragment.
        Bundle args = new Bundle();

        args.putInt("calendarType", method);
        args.putLong("calendarDate", calendar.getTimeInMillis());

        DialogFragment fragment = new DatePickerFragment();

        fragment.setArguments(args);
        fragment.show(getFragmentManager(), "datePicker");
    }
}
