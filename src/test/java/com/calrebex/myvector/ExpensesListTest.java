/*
 * Robolectric tests drive the expense list screen through its own views, from login to the records
 * held by ExpensesStandIn and S3StandIn. Each test calls open, which resets both stores, logs in
 * through LoginTest.loggedIn, builds ExpensesListActivity and waits for the first rows. The
 * helpers read the adapter's rows list, find row views by expense id among the RecyclerView's
 * attached children, and send synthetic touch drags for swipes and calendar taps. Replies arrive
 * on other threads, so every action is followed by idling the main looper or polling with
 * TestHost.await before anything is asserted.
 */
package com.calrebex.myvector;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrebex.myvector.schedule.EventWithDates;
import com.calrebex.myvector.standins.ExpensesStandIn;
import com.calrebex.myvector.standins.S3StandIn;
import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivity;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.ExpenseAdapter;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expense list against the GMS stand-in (ana.garcia's expenses of standins/expenses.json). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExpensesListTest {
    /**
     * Every helper reads its views from this activity, so open must run before any of them; the
     * tutorial test replaces it with a second instance.
     */
    private ExpensesListActivity list;

    /** Logs in (as ana.garcia unless a password is given) and opens the list on this month. */
    private void open(String... userAndPassword) throws Exception {
        // Earlier tests send and delete records and images, so both stores are reset first to give
        // each test the same starting data.
        ExpensesStandIn.reset();
        S3StandIn.reset();
        LoginTest.loggedIn(userAndPassword);
        // setup() takes the activity through create, start and resume, which lets the list request
        // its first month.
        list = Robolectric.buildActivity(ExpensesListActivity.class).setup().get();
        // The first page arrives asynchronously; if the month had no rows, this wait would fail
        // after TestHost.await's 15 second limit.
        TestHost.await(() -> !rows().isEmpty());
    }

    private List<EventWithDates> rows() {
        // The adapter's list holds week header rows (placeholder true) as well as expenses, in
        // display order, so positions match the RecyclerView's adapter positions.
        return ((ExpenseAdapter) recycler().getAdapter()).rows;
    }

    private RecyclerView recycler() {
        return list.findViewById(R.id.rv_imputations_list);
    }

    /** The rows as shown: "week" for a header, else the expense id and its state. */
    private List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (EventWithDates row : rows()) {
            // A header shows as "week"; an expense shows its title, the id, and its notes, the
            // state, as in "1001 CREADO".
            shown.add(row.placeholder ? "week" : row.title + " " + row.notes);
        }
        return shown;
    }

    /** The row view of an expense id (it must be on screen). */
    private View row(String id) {
        // Only children laid out at this moment are searched, so the row must be on screen; the
        // class's h1600dp qualifier gives a tall screen so more rows are laid out at once.
        for (int i = 0; i < recycler().getChildCount(); i++) {
            View child = recycler().getChildAt(i);
            // A child that is being removed or not yet bound has no adapter position and returns a
            // negative one, so it is skipped.
            int position = recycler().getChildAdapterPosition(child);
            // Header rows are excluded even when their title matches the id.
            if (position >= 0 && id.equals(rows().get(position).title) && !rows().get(position).placeholder) {
                return child;
            }
        }
        // The failure message lists the rows as shown, so a missing or scrolled-away id is easy to
        // spot.
        throw new AssertionError("no row for " + id + " in " + shown());
    }

    /**
     * Sends one down, five evenly spaced moves and one up, each 10 ms apart; a swipe from x 990 to
     * x 10 moves by 196 px per step. Equal start and end points make it a tap.
     */
    static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0));
        // Advancing the main looper clock by 500 ms runs the delayed messages, such as a swipe
        // settling, before the caller continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Swipes the row of id open and presses its button. */
    private void swipeAndPress(String id, int button) {
        View row = row(id);
        // Drags from 10 px inside the right edge to 10 px from the left edge at mid height, a
        // right-to-left swipe that opens the row so that its buttons can be pressed.
        drag(row, row.getWidth() - 10, row.getHeight() / 2f, 10, row.getHeight() / 2f);
        // button is a view id looked up inside this row, so each row's own send or delete button
        // is pressed.
        row.findViewById(button).performClick();
    }

    private void showCalendar() {
        // Idling one second after the click lets the calendar finish appearing before it is read
        // or tapped.
        list.findViewById(R.id.img_mini_calendar).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a day of the month the calendar shows (weeks start on Monday there). */
    private void tapDay(int day) {
        CompactCalendarView calendar = list.findViewById(R.id.mini_calendar_view);
        // The calendar is drawn once into an off-screen bitmap so that getHeightPerDay below reads
        // the measures of a drawn calendar.
        calendar.draw(new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        first.setTime(calendar.getFirstDayOfCurrentMonth());
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; (dow + 5) % 7 turns Monday into 0 and
        // Sunday into 6, which is the number of blank cells before the 1st. A month starting on
        // Wednesday gives 2, so day 10 falls in cell 11.
        int cell = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + day - 1;
        float width = calendar.getWidth() / 7f;
        float height = calendar.getHeightPerDay();
        // The row is offset by 1.5 cells because the first row holds the weekday names and the 0.5
        // aims at the cell's centre. Cell 11 gives x = 4.5 widths and y = 2.5 heights. The drag
        // starts and ends at the same point, so it is a tap.
        drag(calendar, (cell % 7 + 0.5f) * width, (cell / 7 + 1.5f) * height, (cell % 7 + 0.5f) * width, (cell / 7 + 1.5f) * height);
    }

    /** The day of 1004 in the week of 1003-1005, or the day of 1003 when 1004's is today (today loads only itself). */
    private static int dayOf1004OrTheDayBefore() {
        // The day comes from expense 1004's fechaGasto in milliseconds as the store holds it, so
        // the tap follows the data.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(ExpensesStandIn.find("ana.garcia", "1004").get("fechaGasto").getAsLong());
        int dayOfMonth = day.get(Calendar.DAY_OF_MONTH);
        // Only the day of the month is compared with today's, not the month.
        return dayOfMonth == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) ? dayOfMonth - 1 : dayOfMonth;
    }

    @Test
    public void openingShowsThisMonthByWeekWithMarkersByState() throws Exception {
        open();

        // Three week headers and eight expenses in date order, with each expense placed under its
        // own week's header.
        assertEquals(Arrays.asList("week", "1001 CREADO", "1002 ENVIADO", "week", "1003 APROBADO", "1004 RECHAZADO",
                "1005 CREADO", "week", "1006 CREADO", "1007 APROBADO", "1008 ENVIADO"), shown());
        // Amounts show with " EUR" after them, and the categories are visible beside them.
        assertTrue(TestHost.visibleTexts(list).containsAll(Arrays.asList("18.5 EUR", "Desplazamientos", "53.34 EUR", "Dietas")));
        Set<Integer> colours = new HashSet<>();
        CompactCalendarView calendar = list.findViewById(R.id.mini_calendar_view);
        // The colours go into a set, so repeats count once; the month's markers must use exactly
        // these four colours, no more and no fewer.
        for (Event marker : calendar.getEventsForMonth(System.currentTimeMillis())) {
            colours.add(marker.getColor());
        }
        assertEquals(new HashSet<>(Arrays.asList(Color.GRAY, Color.BLUE, Color.GREEN, Color.RED)), colours);
    }

    @Test
    public void aTappedDayLoadsItsWeekAndAScrolledMonthThatMonth() throws Exception {
        open();
        showCalendar();
        tapDay(dayOf1004OrTheDayBefore());
        // Waiting until 1001, which sits in another week, is gone shows that the reload for the
        // tapped day has arrived.
        TestHost.await(() -> !shown().contains("1001 CREADO"));

        // After the tap, only the tapped day's week is listed, under a single header.
        assertEquals(Arrays.asList("week", "1003 APROBADO", "1004 RECHAZADO", "1005 CREADO"), shown());

        showCalendar();
        ((CompactCalendarView) list.findViewById(R.id.mini_calendar_view)).scrollLeft();
        // After scrollLeft changes the shown month, the list loads that whole month, with each of
        // its three expenses under its own week header.
        TestHost.await(() -> shown().contains("1009 APROBADO"));
        assertEquals(Arrays.asList("week", "1009 APROBADO", "week", "1010 APROBADO", "week", "1011 RECHAZADO"), shown());
    }

    @Test
    public void aMonthWithoutExpensesShowsTheNoItemsMessage() throws Exception {
        open();
        showCalendar();
        ((CompactCalendarView) list.findViewById(R.id.mini_calendar_view)).scrollRight();
        // Scrolling to a month with no expenses must bring up the no-items view instead of rows.
        TestHost.await(() -> list.findViewById(R.id.no_items).isShown());

        String text = ((TextView) list.findViewById(R.id.no_items_text)).getText().toString();
        // The message names the range shown in dd/MM/yyyy form, always starting on day 01 of a
        // month.
        assertTrue(text, text.matches("No hay gastos imputados del 01/\\d\\d/\\d{4} al \\d\\d/\\d\\d/\\d{4}"));
    }

    @Test
    public void theNextPageLoadsOnScrollUnderTheSameWeekHeader() throws Exception {
        // A second user, logged in with their own credentials, has more expenses than fit in the
        // first page.
        open("luis.martin", "Luis.2026!");
        int firstPage = rows().size();
        // Scrolling to the last row and then 10 px further is what makes the list ask for the next
        // page.
        recycler().scrollToPosition(firstPage - 1);
        recycler().scrollBy(0, 10);
        TestHost.await(() -> shown().contains("2030 CREADO"));

        Set<String> weeks = new HashSet<>();
        int headers = 0;
        for (EventWithDates row : rows()) {
            headers += row.placeholder ? 1 : 0;
            // Headers add "" to the set, so the set holds one entry more than the number of
            // distinct createdAt values of expense rows.
            weeks.add(row.placeholder ? "" : String.valueOf(row.createdAt));
        }
        // There must be exactly one header per distinct createdAt, so rows from the second page
        // join their existing week header instead of adding a duplicate one.
        assertEquals(weeks.size() - 1, headers);
        // Thirty expenses in total across both pages, plus the headers.
        assertEquals(30 + headers, rows().size());
    }

    @Test
    public void swipingSendsOrDeletesAnExpense() throws Exception {
        open();
        swipeAndPress("1001", R.id.sw_send_button);
        TestHost.await(() -> shown().contains("1001 ENVIADO"));
        // The send must reach the store as well as change the row's state.
        assertEquals("ENVIADO", ExpensesStandIn.find("ana.garcia", "1001").get("estado").getAsString());

        swipeAndPress("1005", R.id.sw_delete_button);
        TestHost.await(() -> !shown().contains("1005 CREADO"));
        assertNull(ExpensesStandIn.find("ana.garcia", "1005"));
        // The photo's removal from the bucket is polled for separately, since the row disappearing
        // does not show that it has happened.
        TestHost.await(() -> S3StandIn.object("myvector-gastos", "images/1005") == null);
        assertTrue(TestHost.visibleTexts(list).contains("Gasto eliminado"));
    }

    @Test
    public void aRefusedDeleteShowsTheErrorAndKeepsTheRow() throws Exception {
        open();
        // The record is changed in the store only, so the row still shows CREADO while the server
        // now sees the expense as sent and refuses to delete it.
        ExpensesStandIn.find("ana.garcia", "1005").addProperty("estado", "ENVIADO");
        swipeAndPress("1005", R.id.sw_delete_button);
        TestHost.await(() -> TestHost.visibleTexts(list).contains(list.getString(R.string.error_gms_eliminate_failure)));

        // After the refusal, the row keeps its old state on screen.
        assertTrue(shown().contains("1005 CREADO"));
    }

    @Test
    public void aLongPressSelectsRowsThatTheFabSendsAndRemoveDeletes() throws Exception {
        open();
        // A long press on 1001 starts selection; while selecting, a plain click on 1004 adds it
        // instead of opening it.
        row("1001").findViewById(R.id.rl).performLongClick();
        row("1004").findViewById(R.id.rl).performClick();
        assertTrue(list.findViewById(R.id.toolbar_action_mode).isShown());
        // In selection mode the add button sends the selected expenses; afterwards both rows show
        // as sent and selection mode ends.
        list.findViewById(R.id.fab_add_item).performClick();
        TestHost.await(() -> shown().contains("1004 ENVIADO"));
        assertTrue(shown().contains("1001 ENVIADO"));
        assertEquals("ENVIADO", ExpensesStandIn.find("ana.garcia", "1004").get("estado").getAsString());
        assertFalse(list.findViewById(R.id.toolbar_action_mode).isShown());

        row("1005").findViewById(R.id.rl).performLongClick();
        // A new long press selects only 1005, and the remove action deletes it from the store.
        list.findViewById(R.id.b_action_mode_remove).performClick();
        TestHost.await(() -> !shown().contains("1005 CREADO"));
        assertNull(ExpensesStandIn.find("ana.garcia", "1005"));
    }

    @Test
    public void aCreatedRowOpensTheEditorAndOthersTheDetail() throws Exception {
        open();
        row("1001").findViewById(R.id.rl).performClick();
        // getNextStartedActivity removes the intent it returns, so each click below reads its own
        // intent.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddExpenseActivity.class.getName(), edit.getComponent().getClassName());
        // A CREADO row opens the editor with the action extra set to 2.
        assertEquals(2, edit.getIntExtra("action", 0));

        for (String id : Arrays.asList("1002", "1003", "1004")) {
            row(id).findViewById(R.id.rl).performClick();
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(ExpenseDetailActivity.class.getName(), detail.getComponent().getClassName());
            // Rows in any other state open the detail screen, with the expense passed as a
            // parcelable whose title is the id.
            assertEquals(id, ((com.calrebex.myvector.schedule.Event) detail.getParcelableExtra("expense")).title);
        }
    }

    @Test
    public void theDismissedTutorialStaysDismissed() throws Exception {
        open();
        assertTrue(list.findViewById(R.id.rl_tutorial_message).isShown());
        list.findViewById(R.id.iv_close_message).performClick();
        assertFalse(list.findViewById(R.id.rl_tutorial_message).isShown());

        // A second instance of the activity is built without resetting anything, so a dismissal
        // that was saved must still hide the tutorial.
        list = Robolectric.buildActivity(ExpensesListActivity.class).setup().get();
        TestHost.await(() -> !rows().isEmpty());
        assertFalse(list.findViewById(R.id.rl_tutorial_message).isShown());
    }

    @Test
    public void theTitleReloadsTheMonthItShows() throws Exception {
        open();
        // This first click comes while the month is already loaded; the check that counts is the
        // second click after a tapped day has narrowed the list to a week.
        list.findViewById(R.id.tv_section_title).performClick();
        showCalendar();
        tapDay(dayOf1004OrTheDayBefore());
        TestHost.await(() -> !shown().contains("1001 CREADO"));
        showCalendar();

        list.findViewById(R.id.tv_section_title).performClick();
        TestHost.await(() -> shown().contains("1001 CREADO"));
        // Eleven rows, three headers and eight expenses, the same month as in the opening test.
        assertEquals(11, rows().size());
    }
}
