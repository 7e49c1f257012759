/*
 * Screen where the user picks a from date and a to date for an expenses PDF, then opens the dialog
 * that builds and sends it. Touching either date field asks the presenter for a date picker, with
 * type 0 for from and 1 for to. The picked date returns through onDateSelected, where it is
 * stored, shown and passed to the presenter to keep the range in order. The presenter writes back
 * through setDateFrom and setDateTo, which keep the stored strings and the field texts in step.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import dagger.internal.Preconditions;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.ExpensePdfActivityComponent;
import com.calrebex.myvector.di.ExpensePdfActivitySubcomponent;
import com.calrebex.myvector.di.module.ExpensePdfActivityModule;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.datepicker.DatePickerFragment;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfDialogActivity;

import java.util.Calendar;

public class ExpensePdfActivity extends BaseActivity implements ExpensePdfView, View.OnTouchListener, DatePickerFragment.DateSelectionListener {
    ExpensePdfPresenter presenter;
    @BindView(R.id.et_expense_pdf_date_from)
    EditText etExpensePdfDateFrom;
    @BindView(R.id.et_expense_pdf_date_to)
    EditText etExpensePdfDateTo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The strings last set for each field. Validation and the dialog receive these, not the field
     * texts.
     */
    private String dateFrom;
    private String dateTo;

    private ExpensePdfActivitySubcomponent component;

    @Override
    protected void initViews() {
        // Builds the screen's component from the application component and a module that holds
        // this activity, then injects this activity's fields.
        ExpensePdfActivityComponent.Builder builder = ExpensePdfActivityComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.module = Preconditions.checkNotNull(new ExpensePdfActivityModule(this));
        if (builder.module == null) {
            throw new IllegalStateException(ExpensePdfActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new ExpensePdfActivityComponent(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        // Returns the injected presenter, which is null if initViews has not run yet.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_pdf;
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Drawable img = getResources().getDrawable(R.drawable.ic_calendar);
        android.support.v4.graphics.drawable.DrawableCompat.setTint(img, getResources().getColor(R.color.grey_vector));
        etExpensePdfDateFrom.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
        etExpensePdfDateTo.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

        etExpensePdfDateFrom.setOnTouchListener(this);
        etExpensePdfDateTo.setOnTouchListener(this);

        // These presenter calls land in setDateFrom and setDateTo, so both fields and both stored
        // strings have values before the user touches anything.
        presenter.setDefaultDateRange();
        presenter.setTodayAsDateTo();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the up event opens a picker. Returning true for the two date fields consumes that
        // event, so the field's own touch handling does not run for it. Other actions and other
        // views return false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Calendar calDateTo;
            Calendar calDateFrom;
            switch (v.getId()) {
                case R.id.et_expense_pdf_date_from:
                    calDateFrom = DateUtils.parseCalendarOrToday(etExpensePdfDateFrom.getText().toString(), null);

                    presenter.showDatePicker(0, calDateFrom);
                    return true;
                case R.id.et_expense_pdf_date_to:
                    // The to field also passes the current from text to the date parser.
                    calDateTo = DateUtils.parseCalendarOrToday(etExpensePdfDateTo.getText().toString(), etExpensePdfDateFrom.getText().toString());

                    presenter.showDatePicker(1, calDateTo);
                    return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void showDatePicker(int calendarType, Calendar calendar) {
        Bundle bundle = new Bundle();
        // The type tells onDateSelected which field the picked date belongs to, and the
        // milliseconds give the picker its starting date.
        bundle.putInt("calendarType", calendarType);
        bundle.putLong("calendarDate", calendar.getTimeInMillis());

        DialogFragment newFragment = new DatePickerFragment();
        newFragment.setArguments(bundle);
        newFragment.show(getFragmentManager(), "datePicker");
    }

    @Override
    public void onDateSelected(String selectedDate, int calendarType) {
        if (calendarType == 0) {
            dateFrom = selectedDate;
            etExpensePdfDateFrom.setText(selectedDate);
        } else if (calendarType == 1) {
            dateTo = selectedDate;
            etExpensePdfDateTo.setText(selectedDate);
        }

        // Runs for any type. A type other than 0 or 1 changes no field but still triggers
        // validation with the current strings.
        presenter.validateDateRange(calendarType, dateFrom, dateTo);
    }

    @Override
    public void onDateCleared() {
        // The to date is cleared both in the field and in what the dialog is sent.
        etExpensePdfDateTo.setText("");
        dateTo = null;
    }

    @Override
    public void setDateFrom(String date) {
        dateFrom = date;
        etExpensePdfDateFrom.setText(date);
    }

    @Override
    public void setDateTo(String date) {
        dateTo = date;
        etExpensePdfDateTo.setText(date);
    }

    @OnClick({R.id.iv_action_button, R.id.expense_pdf_build_and_send_btn})
    public void buildAndSendButtonHasBeenClicked() {
        presenter.onBuildAndSendClicked();
    }

    @Override
    public void openPdfDialog() {
        Intent intent = new Intent(this, ExpensePdfDialogActivity.class);
        // The dialog receives the stored dateFrom and dateTo strings; dateTo is null once the to
        // date has been cleared.
        intent.putExtra("EXTRA_DATE_FROM", dateFrom);
        intent.putExtra("EXTRA_DATE_TO", dateTo);
        startActivity(intent);
    }
}
