package com.calrebex.myvector.utils.date;

import com.calrebex.myvector.utils.view.ViewUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateUtils {

    /**
     * Gets today's date as a string
     *
     * @return today's date as a string
     */
    public static String todayString() {
        // capitalize upper-cases the first letter and lower-cases the rest, so the "de" parts stay
        // lowercase.
        return ViewUtils.capitalize( formatLongDate(Calendar.getInstance().getTime()) );
    }

    /**
     * Turns text in the long pattern used by formatLongDate into yyyy-MM-dd. Returns null when
     * parsing fails.
     */
    public static String reformatLongDate(String date) {
        SimpleDateFormat parser = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", Locale.getDefault());
        // Non-lenient, so out-of-range fields such as day 32 are rejected rather than rolled over.
        parser.setLenient(false);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        formatter.setLenient(false);
        String formatted = null;
        try {
            formatted = formatter.format(parser.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    public static String formatLongDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE, dd 'de' MMMM 'de' yyyy", Locale.getDefault());
        return format.format(date);
    }

    public static Date dateFromMillis(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.getTime();
    }

    /**
     * Returns null when the text does not match the format.
     */
    public static Date parseDate(String date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        Date parsed = null;
        try {
            parsed = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * Returns two strings in outFormat: the first and the last day of the week that contains date.
     */
    public static List<String> weekDaysFrom(Date date, String outFormat) {
        DateFormat dateFormat = new SimpleDateFormat(outFormat, Locale.getDefault());
        List<String> weekDays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves back to the first day of the week for the default locale, which may be Sunday or
        // Monday.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        weekDays.add(dateFormat.format(calendar.getTime()));
        // 6 × 24 × 60 × 60 × 1000 = 518,400,000 ms, which still fits in an int.
        long sixDays = 6 * 24 * 60 * 60 * 1000;
        calendar.setTimeInMillis(calendar.getTimeInMillis() + sixDays);
        weekDays.add(dateFormat.format(calendar.getTime()));
        return weekDays;
    }

    public static String formatIsoDateTime(Date appointDate) {
        SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        return isoFormat.format(appointDate);
    }

    public static String formatDate(Date date, String format) {
        return (new SimpleDateFormat(format, Locale.getDefault())).format(date);
    }

    public static Calendar parseCalendar(String date, String format) {
        Calendar calendar = null;
        // Null or empty input gives null, and so does a parse failure below.
        if ((date != null) && (!date.equals(""))) {
            calendar = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            try {
                calendar.setTime(dateFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
                calendar = null;
            }
        }
        return calendar;
    }

    /**
     * Expects "<month> <year>", with the month matching "MMM" in the default locale. Returns the
     * first and last day as year-month-day without zero padding, e.g. "2024-2-1" and "2024-2-29".
     */
    public static List<String> monthRange(String monthFormatted) {
        // String[0] => Month, String[1] => Year
        String[] parts = monthFormatted.split(" ");
        int beginMonth = monthNumber(parts[0]);
        Calendar calendar = Calendar.getInstance();
        // Day 1 first, so a short month does not roll over from today's day of month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, beginMonth - 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(parts[1]));
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> range = new ArrayList<>();
        range.add(String.format(Locale.getDefault(), "%1$s-%2$s-%3$s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, "1"));
        range.add(String.format(Locale.getDefault(), "%1$s-%2$s-%3$s", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, daysInMonth));
        return range;
    }

    /**
     * Returns 1 to 12. Falls back to the current month when the text does not parse.
     */
    private static int monthNumber(String month) {
        Calendar monthCal = Calendar.getInstance();
        try {
            Date date = new SimpleDateFormat("MMM", Locale.getDefault()).parse(month);
            monthCal.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return monthCal.get(Calendar.MONTH) + 1;
    }

    /**
     * Parses two dates and returns a Calendar instance containing today's date if
     * both dates could not be parsed, firstDate if it could be parsed or secondDate if
     * firstDate could not be parsed.
     *
     * @param firstDate an attempted date for parsing
     * @param secondDate an attempted date for parsing if firstDate could not be parsed
     * @return today's calendar if both dates could not be parsed or firstDate if both are
     * parsable or secondDate if only firstDate could not be parsed
     */
    public static Calendar parseCalendarOrToday(String firstDate, String secondDate) {
        // Same pattern as formatLongDate, so strings it produced can be parsed back.
        String dateFormat = "EEEE, dd 'de' MMMM 'de' yyyy";
        Calendar calendar = parseCalendar(firstDate, dateFormat);
        if (calendar == null)
            calendar = parseCalendar(secondDate, dateFormat);

        if (calendar == null)
            calendar = Calendar.getInstance();

        return calendar;
    }
}
