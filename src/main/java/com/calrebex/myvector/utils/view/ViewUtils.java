package com.calrebex.myvector.utils.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.calrebex.myvector.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ViewUtils {
    /**
     * string must be non-empty, otherwise substring(0, 1) throws. "hELLO" becomes "Hello".
     */
    public static String capitalize(String string) {
        return string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
    }

    /**
     * Formats a date given as yyyy-MM-dd with the given {@code outputFormat}
     *
     * @param date a date in yyyy-MM-dd format
     * @param outputFormat the format of the returned date
     * @return the formatted date if {@code date} is parsable or null if not
     */
    public static String reformatDate(String date, String outputFormat) {
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formatted = null;
        try {
            Date parsed = parser.parse(date);
            formatted = new SimpleDateFormat(outputFormat, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    public static void hideKeyboard(Activity activity) {
        // Does nothing when no view in the activity has focus.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null)
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    public static void hideKeyboardFor(Activity activity, EditText textEdit) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(textEdit.getWindowToken(), 0);
    }

    public static void tintSpinnerText(Context context, Spinner spinner) {
        TextView textView = (TextView) spinner.getSelectedView();
        // The tint is skipped while the spinner has no selected view.
        if (textView != null)
            textView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.black));
    }

    /**
     * substr must occur, otherwise indexOf gives -1 and substring throws. ("a:b", ":") gives "a".
     */
    public static String substringBefore(String string, String substr) {
        return string.substring(0, string.indexOf(substr));
    }

    /**
     * Checks if the given string starts with a digit
     *
     * @param string The string to check
     * @return true if the string starts with a digit, false otherwise
     */
    public static boolean startsWithDigit(String string) {
        return string.length() > 0 && Character.isDigit(string.charAt(0));
    }

    /**
     * Drops everything up to and including the first character of the first match, so ("a:b", ":")
     * gives "b". If substr is absent, indexOf gives -1 and the whole string is returned.
     */
    public static String substringAfter(String string, String substr) {
        return string.substring(string.indexOf(substr) + 1);
    }
}
