/*
 * Date-picker dialog whose host activity receives the result through DateSelectionListener. Its
 * arguments give the starting date in milliseconds and a calendarType. Type 1 turns the negative
 * button into a clear action that calls onDateCleared. A picked date is formatted to a string and
 * passed back together with the same calendarType.
 */
package com.calrebex.myvector.ui.datepicker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import com.calrebex.myvector.R;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private long calendarDate;
    private int calendarType;
    DateSelectionListener listener;
    DatePickerDialog dialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement DateSelectionListener; otherwise attaching fails
            // with ClassCastException.
            listener = (DateSelectionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnDatePickerListener");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        // Missing keys read as 0, giving calendarType 0 and a start at millisecond 0 of the epoch;
        // the arguments bundle itself must be set.
        calendarType = getArguments().getInt("calendarType");
        calendarDate = getArguments().getLong("calendarDate");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(calendarDate);

        // Calendar.MONTH is 0-based, the same convention DatePickerDialog expects.
        dialog = new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.grey_vector));
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.orange_vector));

                if (calendarType == 1) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(R.string.calendar_eliminate);
                    // Gives the negative button a listener that reports the clear through
                    // onDateCleared.
                    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.calendar_eliminate), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                listener.onDateCleared();
                            }
                        }
                    });
                }
            }
        });

        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        // Date's deprecated constructor takes the year minus 1900 and a 0-based month, matching
        // the 0-based month that DatePicker delivers.
        String date = ViewUtils.capitalize(DateUtils.formatLongDate(new Date(year - 1900, month, day)));

        listener.onDateSelected(date, calendarType);
    }

    public interface DateSelectionListener {

        void onDateSelected(String date, int type);
        void onDateCleared();
    }
}
