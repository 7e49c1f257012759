/*
 * Tests of the hour list screen, together with the static helpers that HourFormTest imports. The
 * helpers log in and open the list, wait for it to settle, read its rows from the adapter, build
 * the rows it should show from HoursStandIn, find a row's view, look up seeded entries, and click
 * or tap the calendar. Expected rows are grouped the same way the screen groups them, a week
 * header followed by that week's entries, so tests compare whole lists. Tests that need different
 * data change HoursStandIn, by copying or changing a state, before open, so the first load already
 * sees the change.
 */
package com.calrebex.myvector.ui.gms.hour;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.LoginTest;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.schedule.ActivityWithDates;
import com.calrebex.myvector.standins.HoursStandIn;
import com.calrebex.myvector.standins.HoursStandIn.Hour;
import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivity;
import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;
import com.calrebex.myvector.ui.gms.hour.list.adapter.HourAdapter;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lays out many rows at once; the paging test overrides it with a short height so
 * the list has to scroll.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class HoursListTest {
    /**
     * The user whose entries every helper reads from HoursStandIn.
     */
    static final String USER = "ana.garcia";
    /**
     * Fixed when the class loads; seeded days and the expected months are all taken relative to
     * it.
     */
    static final LocalDate TODAY = LocalDate.now();

    @Before
    public void seed() {
        HoursStandIn.reset();
    }

    /** Logs in and opens the hour list as the personal menu does, once its first page is shown. */
    static HoursListActivity open() throws Exception {
        // Logging in comes before the list is built.
        LoginTest.loggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HoursListActivity.class);
        HoursListActivity list = Robolectric.buildActivity(HoursListActivity.class, intent).setup().get();
        settle(list);
        return list;
    }

    /** Waits until the list has its reply and shows either rows or its empty message. */
    static void settle(HoursListActivity list) throws Exception {
        // Both conditions are needed: the progress bar gone and either the empty message shown or
        // items present, so a pause before the reply arrives does not count as settled.
        TestHost.await(() -> list.findViewById(R.id.pb_massive_loading).getVisibility() == View.GONE
                && (list.findViewById(R.id.no_items).isShown() || !adapter(list).items.isEmpty()));
    }

    static HourAdapter adapter(HoursListActivity list) {
        // The list's adapter is assumed to be an HourAdapter; any other adapter fails this cast.
        return (HourAdapter) ((RecyclerView) list.findViewById(R.id.rv_imputations_list)).getAdapter();
    }

    /** The list as shown: "from - to" for a week header, "date project units status" for an imputation. */
    static List<String> rows(HoursListActivity list) {
        List<String> rows = new ArrayList<>();
        for (ActivityWithDates item : adapter(list).items) {
            // Placeholder items are week headers carrying two dates. For entries, host, level and
            // subject hold the project, the units and the state, matching the strings built in
            // expected.
            rows.add(item.placeholder ? format(item.dates.get(0)) + " - " + format(item.dates.get(1))
                    : item.formatDate() + " " + item.host + " " + item.level + " h " + item.subject);
        }
        return rows;
    }

    /** What the list should show for the stand-in's imputations from..to: by week, each week by day. */
    static List<String> expected(LocalDate from, LocalDate to) {
        List<Hour> hours = new ArrayList<>();
        for (Hour hour : HoursStandIn.hours(USER)) {
            // Both ends of the range are inclusive.
            if (!hour.day().isBefore(from) && !hour.day().isAfter(to)) {
                hours.add(hour);
            }
        }
        // List.sort is stable, so entries on the same day keep HoursStandIn's order.
        hours.sort((a, b) -> a.day().compareTo(b.day()));
        List<String> rows = new ArrayList<>();
        // -1 serves as "no week yet", because semanaFrom holds milliseconds.
        long week = -1;
        for (Hour first : hours) {
            // A header is added each time semanaFrom changes. With days 2, 3 and 8, where 2 and 3
            // share a week, the rows are header, 2, 3, header, 8.
            if (first.semanaFrom != week) {
                week = first.semanaFrom;
                // The header uses the week bounds stored with each entry rather than computing
                // them.
                rows.add(format(new Date(first.semanaFrom)) + " - " + format(new Date(first.semanaTo)));
                // Rescans the sorted list for every entry of this week, so the entries come out in
                // day order under their header.
                for (Hour hour : hours) {
                    if (hour.semanaFrom == week) {
                        rows.add(format(new Date(hour.fecha)) + " " + hour.proyectoNombre + " " + hour.unidades + " h "
                                + hour.estadoId);
                    }
                }
            }
        }
        return rows;
    }

    /** What the list should show for the week of day (weeks start as the locale has them). */
    static List<String> week(LocalDate day) {
        // A locale-aware day-of-week value of 1 is the locale's first weekday: a Wednesday maps to
        // the Monday before it in a Monday-first locale, and to the Sunday before it in a
        // Sunday-first one.
        LocalDate first = day.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1);
        return expected(first, first.plusDays(6));
    }

    static List<String> month(LocalDate day) {
        return expected(day.withDayOfMonth(1), day.with(TemporalAdjusters.lastDayOfMonth()));
    }

    static String format(Date date) {
        // Two-digit day and month, then a four-digit year, separated by slashes, which is the
        // format the list rows use.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    static String monthTitle(LocalDate day) {
        // Lowercased here, and tests lowercase the title too, so differences in capitalisation do
        // not matter.
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                .format(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant())).toLowerCase(Locale.getDefault());
    }

    static String format(LocalDate day) {
        // Converted at the start of the day in the system zone, so it gives the same text as the
        // Date overload.
        return format(Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    /** The row of an imputation, as laid out in the list. */
    static View row(HoursListActivity list, String id) throws Exception {
        List<ActivityWithDates> items = adapter(list).items;
        for (int i = 0; i < items.size(); i++) {
            // Adapter items keep the imputation id in title.
            if (id.equals(items.get(i).title)) {
                RecyclerView rv = list.findViewById(R.id.rv_imputations_list);
                // A copy of i, because the lambda can only capture an effectively final local.
                int position = i;
                // The holder exists only once the row is laid out, so this waits for layout.
                TestHost.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
                // The row's inner view rl is the one that takes clicks.
                return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl);
            }
        }
        throw new AssertionError("no row for " + id);
    }

    /** The seeded imputation of this month on the given day. */
    static Hour seeded(int day) {
        for (Hour hour : HoursStandIn.hours(USER)) {
            // Returns the first entry on that day in store order, which matters on days that hold
            // more than one entry.
            if (hour.day().equals(TODAY.withDayOfMonth(day))) {
                return hour;
            }
        }
        throw new AssertionError("nothing seeded on day " + day);
    }

    /** Clicks a view, then lets the main thread run what the click posted. */
    static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // An always-true wait lets the main thread run the work the click posted before the caller
        // asserts anything.
        TestHost.await(() -> true);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a day of the calendar's month, where the calendar draws it (week rows start on Monday). */
    static void tapDay(HoursListActivity list, LocalDate day) throws Exception {
        CompactCalendarView calendar = list.findViewById(R.id.mini_calendar_view);
        TestHost.await(() -> calendar.getWidth() > 0);
        // Monday maps to column 0 and Sunday to column 6.
        int column = day.getDayOfWeek().getValue() - 1;
        // Row 0 sits above the first week. For a month that starts on a Wednesday (offset 2), day
        // 9 gives (2 + 8) / 7 = 1, so row 2, and as a Thursday it gives column 3.
        int row = 1 + (day.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + day.getDayOfMonth() - 1) / 7;
        float width = calendar.getWidth() / 7f;
        float height = calendar.getHeightPerDay();
        // Halfway between the two paddings the calendar uses before and after its first drawing.
        float x = column * width + (40 + width / 2) / 2;
        float y = row * height + (40 + height / 2) / 2;
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap.
        calendar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void openingShowsThisMonthsHoursByWeekWithMarkersByState() throws Exception {
        HoursListActivity list = open();

        // The first load must be exactly this month's rows.
        assertEquals(month(TODAY), rows(list));
        TreeSet<String> markers = new TreeSet<>();
        CompactCalendarView calendar = list.findViewById(R.id.mini_calendar_view);
        for (Event event : calendar.getEventsForMonth(new Date())) {
            markers.add(format(new Date(event.getTimeInMillis())) + " " + event.getColor());
        }
        TreeSet<String> states = new TreeSet<>();
        for (Hour hour : HoursStandIn.hours(USER)) {
            if (hour.day().getMonth() == TODAY.getMonth() && hour.day().getYear() == TODAY.getYear()) {
                // One marker per day and colour: ENVIADO blue, APROBADO green, RECHAZADO red,
                // anything else gray. TreeSets make the comparison ignore order and duplicates.
                int color = hour.estadoId.equals("ENVIADO") ? Color.BLUE : hour.estadoId.equals("APROBADO") ? Color.GREEN
                        : hour.estadoId.equals("RECHAZADO") ? Color.RED : Color.GRAY;
                states.add(format(hour.day()) + " " + color);
            }
        }
        assertEquals(states, markers);
    }

    @Test
    public void scrollingTheCalendarLoadsThePreviousMonth() throws Exception {
        HoursListActivity list = open();
        // The calendar has to be shown before it can scroll.
        click(list, R.id.img_mini_calendar);

        ((CompactCalendarView) list.findViewById(R.id.mini_calendar_view)).scrollLeft();
        TestHost.await(() -> rows(list).equals(month(TODAY.minusMonths(1))));
        assertEquals(monthTitle(TODAY.minusMonths(1)), text(list, R.id.tv_section_title).toLowerCase(Locale.getDefault()));
    }

    @Test
    public void aMonthWithNoneSaysSoAndRecentItemsBringsBackThisMonth() throws Exception {
        HoursListActivity list = open();
        click(list, R.id.img_mini_calendar);

        ((CompactCalendarView) list.findViewById(R.id.mini_calendar_view)).scrollRight();
        LocalDate next = TODAY.plusMonths(1);
        // The empty message names the first and last days of the month shown.
        String none = list.getString(R.string.hour_no_items_month_text, format(next.withDayOfMonth(1)),
                format(next.with(TemporalAdjusters.lastDayOfMonth())));
        TestHost.await(() -> list.findViewById(R.id.no_items).isShown() && text(list, R.id.no_items_text).equals(none));
        assertFalse(list.findViewById(R.id.rv_imputations_list).isShown());

        // Recent items goes back to the current month and shows the list again.
        click(list, R.id.recent_items);
        TestHost.await(() -> rows(list).equals(month(TODAY)));
        assertTrue(list.findViewById(R.id.rv_imputations_list).isShown());
    }

    @Test
    public void theMiniCalendarTogglesAndItsTitleLoadsItsMonth() throws Exception {
        HoursListActivity list = open();
        View calendar = list.findViewById(R.id.mini_calendar_view);

        click(list, R.id.img_mini_calendar);
        assertTrue(calendar.isShown());
        assertEquals(monthTitle(TODAY), text(list, R.id.tv_section_title).toLowerCase(Locale.getDefault()));
        click(list, R.id.img_mini_calendar);
        // Closing the calendar restores the list title.
        assertEquals(list.getString(R.string.hour_list_toolbar_title), text(list, R.id.tv_section_title));

        // The list's own title names no month: a tap on it loads nothing.
        click(list, R.id.tv_section_title);
        assertFalse(list.findViewById(R.id.pb_massive_loading).isShown());

        click(list, R.id.img_mini_calendar);
        tapDay(list, TODAY.withDayOfMonth(9));
        // A tapped day replaces the month rows with that day's week.
        TestHost.await(() -> !rows(list).equals(month(TODAY)));
        click(list, R.id.img_mini_calendar);
        // The title only names a month while the calendar is open, so the calendar is reopened
        // before the title is tapped.
        click(list, R.id.tv_section_title);
        TestHost.await(() -> rows(list).equals(month(TODAY)));
        assertEquals(list.getString(R.string.hour_list_toolbar_title), text(list, R.id.tv_section_title));
    }

    @Test
    public void aDayClickLoadsItsWeekAndTodayOnlyToday() throws Exception {
        // Copying the day-15 entry to today makes sure today has an entry to show.
        HoursStandIn.copy(USER, seeded(15), TODAY);
        HoursListActivity list = open();
        click(list, R.id.img_mini_calendar);
        // Day 9 when today is past the 14th, otherwise day 22, so the tapped day is never today.
        LocalDate day = TODAY.withDayOfMonth(TODAY.getDayOfMonth() > 14 ? 9 : 22);

        tapDay(list, day);
        TestHost.await(() -> rows(list).equals(week(day)));
        // A day tap leaves the list title in place.
        assertEquals(list.getString(R.string.hour_list_toolbar_title), text(list, R.id.tv_section_title));

        click(list, R.id.img_mini_calendar);
        tapDay(list, TODAY);
        // Tapping today loads only today's entries, not its week.
        TestHost.await(() -> rows(list).equals(expected(TODAY, TODAY)));
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twenty copies on days 1 to 20 are added to the seeded entries, so the month holds more
        // than the first page.
        for (int i = 0; i < 20; i++) {
            HoursStandIn.copy(USER, seeded(15), TODAY.withDayOfMonth(1 + i));
        }
        HoursListActivity list = open();
        long all = HoursStandIn.hours(USER).stream().filter(hour -> hour.day().getMonth() == TODAY.getMonth()).count();
        // The first page holds 25 entries, not counting week headers.
        TestHost.await(() -> adapter(list).items.stream().filter(item -> !item.placeholder).count() == 25);

        RecyclerView rv = list.findViewById(R.id.rv_imputations_list);
        // Scrolling to the last item has to load the rest, up to every entry of this month.
        rv.scrollToPosition(adapter(list).getItemCount() - 1);
        TestHost.await(() -> adapter(list).items.stream().filter(item -> !item.placeholder).count() == all);
    }

    /** Long-clicks the first and taps the second, then presses the given button of the selection mode. */
    private static void select(HoursListActivity list, String first, String second, int button) throws Exception {
        // A long click starts selection mode, shown by the action-mode toolbar, and selects the
        // first row.
        row(list, first).performLongClick();
        assertTrue(list.findViewById(R.id.toolbar_action_mode).isShown());
        row(list, second).performClick();
        // In selection mode, fab_add_item sends the selected rows.
        list.findViewById(button).performClick();
    }

    @Test
    public void selectedRowsAreSentAndBecomeEnviado() throws Exception {
        HoursListActivity list = open();
        Hour created = seeded(15);
        Hour rejected = seeded(10);

        select(list, created.id, rejected.id, R.id.fab_add_item);
        TestHost.await(() -> !list.findViewById(R.id.toolbar_action_mode).isShown());
        assertEquals("ENVIADO", created.estadoId);
        assertEquals("ENVIADO", rejected.estadoId);
        // The reloaded list still matches this month, now with the new states.
        assertEquals(month(TODAY), rows(list));
        assertEquals("CREADO", seeded(16).estadoId);
    }

    @Test
    public void aSendTheServerRefusesShowsItsMessageAndSendsNothing() throws Exception {
        HoursListActivity list = open();
        Hour created = seeded(15);
        Hour other = seeded(16);
        // An approved entry in the selection makes the server refuse. The dialog names that
        // entry's day and state, and the CREADO entry stays unsent.
        other.estadoId = "APROBADO";

        select(list, created.id, other.id, R.id.fab_add_item);
        TestHost.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("La imputación del " + other.day() + " ya está APROBADO", message.getText().toString());
        assertEquals("CREADO", created.estadoId);
    }

    @Test
    public void selectedRowsAreRemovedHereAndOnTheServer() throws Exception {
        HoursListActivity list = open();
        Hour created = seeded(15);
        Hour rejected = seeded(10);

        select(list, created.id, rejected.id, R.id.b_action_mode_remove);
        TestHost.await(() -> !list.findViewById(R.id.toolbar_action_mode).isShown());
        assertNull(HoursStandIn.find(USER, created.id));
        assertNull(HoursStandIn.find(USER, rejected.id));
        assertEquals(month(TODAY), rows(list));
    }

    @Test
    public void aCreadoRowOpensTheEditScreenAndOthersTheDetail() throws Exception {
        HoursListActivity list = open();

        row(list, seeded(15).id).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddHourActivity.class.getName(), edit.getComponent().getClassName());
        // The edit form is opened with action 2; the default of 0 stands for no extra.
        assertEquals(2, edit.getIntExtra("action", 0));
        // Days 8, 2 and 10 hold sent, approved and rejected entries.
        for (int day : new int[]{8, 2, 10}) {
            row(list, seeded(day).id).performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(HourDetailActivity.class.getName(), detail.getComponent().getClassName());
        }
    }

    @Test
    public void theTutorialCanBeDismissed() throws Exception {
        HoursListActivity list = open();
        View tutorial = list.findViewById(R.id.rl_tutorial_message);
        assertTrue(tutorial.isShown());

        click(list, R.id.iv_close_message);
        assertFalse(tutorial.isShown());
        // A new list, built after dismissing, still hides the tutorial, so the dismissal persists
        // beyond the screen that received it.
        HoursListActivity again = Robolectric.buildActivity(HoursListActivity.class).setup().get();
        settle(again);
        assertFalse(again.findViewById(R.id.rl_tutorial_message).isShown());
    }
}
