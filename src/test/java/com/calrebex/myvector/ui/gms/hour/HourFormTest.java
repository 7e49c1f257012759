/*
 * Robolectric tests that drive the hour form from the hour list, and from the Jira browser and the
 * detail screen, then check both what the screens show and what HoursStandIn holds afterwards.
 * Each test resets HoursStandIn and opens the list. The helpers then move between screens by hand:
 * child builds the activity that the parent last started for a result and records its request
 * code, and back waits for that child to finish and passes its result code and intent to the
 * parent's onActivityResult with the same code. So every screen must be opened through child
 * before back is called for it, and nested screens are unwound innermost first. Hour objects read
 * before an action are checked again afterwards, because the screens change the stored objects in
 * place.
 */
package com.calrebex.myvector.ui.gms.hour;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;

import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.standins.HoursStandIn;
import com.calrebex.myvector.standins.HoursStandIn.Hour;
import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;
import com.calrebex.myvector.ui.gms.hour.add.jira.JiraBrowserActivity;
import com.calrebex.myvector.ui.gms.hour.detail.HourDetailActivity;
import com.calrebex.myvector.ui.gms.hour.list.HoursListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.calrebex.myvector.ui.gms.hour.HoursListTest.TODAY;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.USER;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.click;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.month;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.open;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.row;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.rows;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.seeded;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.settle;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.text;
import static com.calrebex.myvector.ui.gms.hour.HoursListTest.week;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The very tall screen lets the list lay out many rows without scrolling, which row relies on when
 * it waits for a row's view holder.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class HourFormTest {
    /**
     * The list opened fresh for each test; the detail test replaces it with a rebuilt list, and
     * detail and edit always read this field.
     */
    private HoursListActivity list;
    /**
     * Each child screen mapped to the request code its parent used. If a screen was not opened
     * through child, the lookup in back yields null, and unboxing it throws.
     */
    private final Map<Activity, Integer> requestCodes = new HashMap<>();

    @Before
    public void openList() throws Exception {
        // Spinners report a selection once, when laid out, as on a device (not also at setSelection).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Reset comes before open, so every test starts from the same seeded entries.
        HoursStandIn.reset();
        list = open();
    }

    @After
    public void spinnersAsBefore() {
        // Clearing the property restores the default spinner behaviour for test classes that run
        // later in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Starts the screen the parent has just asked for, as the system would. */
    private <T extends Activity> T child(Activity parent, Class<T> type) {
        // This takes the parent's next pending start-for-result. The assertion fails early if the
        // parent opened some other screen.
        IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // setup takes the child through its lifecycle to a visible, resumed screen, as the system
        // would after the start.
        T child = Robolectric.buildActivity(type, started.intent).setup().get();
        requestCodes.put(child, started.requestCode);
        return child;
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private void back(Activity parent, Activity child) throws Exception {
        // Waiting for finishing first makes the result code and intent final before they are read.
        TestHost.await(child::isFinishing);
        shadowOf(parent).callOnActivityResult(requestCodes.get(child), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        // An always-true wait lets the main thread run whatever the parent's onActivityResult
        // posted, such as its reload and message.
        TestHost.await(() -> true);
    }

    /** Opens the form from the list's add button once its projects are there. */
    private AddHourActivity add() throws Exception {
        click(list, R.id.fab_add_item);
        AddHourActivity add = child(list, AddHourActivity.class);
        // Row 0 of these spinners counts as no choice, so a count above 1 means at least one
        // project has arrived.
        TestHost.await(() -> spinner(add, R.id.s_add_hour_projects).getCount() > 1);
        return add;
    }

    /** Opens the form the parent has asked for, once the entry's category is selected again. */
    private AddHourActivity form(Activity parent) throws Exception {
        AddHourActivity form = child(parent, AddHourActivity.class);
        // A position above 0 means the form has restored the entry's category; assertions made
        // earlier could see the form still empty.
        TestHost.await(() -> spinner(form, R.id.s_add_hour_categories).getSelectedItemPosition() > 0);
        return form;
    }

    /** Opens a CREADO imputation from its row. */
    private AddHourActivity edit(Hour hour) throws Exception {
        // A CREADO row opens the form in its edit mode, not the detail screen.
        row(list, hour.id).performClick();
        return form(list);
    }

    /**
     * Only rows that are not CREADO open the detail screen, so hour must be sent, approved or
     * rejected.
     */
    private HourDetailActivity detail(Hour hour) throws Exception {
        row(list, hour.id).performClick();
        return child(list, HourDetailActivity.class);
    }

    private static Spinner spinner(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Picks the row with this text once the spinner has it. */
    private static void choose(Activity form, int id, String text) throws Exception {
        Spinner spinner = spinner(form, id);
        // position is -1 when the text is missing and 0 for the no-choice row, so this waits for a
        // real entry on a visible spinner.
        TestHost.await(() -> spinner.isShown() && position(spinner, text) > 0);
        // With real spinner selection, the listener fires on the next layout pass, not inside
        // setSelection, hence the wait that follows.
        spinner.setSelection(position(spinner, text));
        TestHost.await(() -> true);
        // This fails if the form's listener replaced the choice with another entry.
        assertEquals(text, spinner.getSelectedItem());
    }

    /**
     * Linear search by equals on each item; it returns the first match, or -1 when nothing
     * matches.
     */
    private static int position(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the form for an Atlas imputation of 5 hours; the project's last Jira code is chosen for it. */
    private static void fill(AddHourActivity add) throws Exception {
        // Each choice waits for its text to appear, so a spinner that fills only after the one
        // before it is chosen is handled in order.
        choose(add, R.id.s_add_hour_projects, "Atlas - Portal de clientes");
        choose(add, R.id.s_add_hour_work_orders, "OT-4101 Desarrollo evolutivo");
        choose(add, R.id.s_add_hour_categories, "Pruebas");
        Spinner jira = spinner(add, R.id.s_add_hour_jira_code);
        // The test never picks the Jira code; it waits for the form to select ATLAS-102 itself
        // after the category is chosen.
        TestHost.await(() -> "ATLAS-102 Exportar facturas a PDF".equals(jira.getSelectedItem()));
        type(add, R.id.et_add_hour_hours, "5");
        type(add, R.id.et_add_hour_external_code, "EXT-9");
        type(add, R.id.et_add_hour_comment, "Pruebas de exportación");
    }

    /**
     * The identifiers in HoursStandIn's order, used as before-and-after snapshots.
     */
    private static List<String> ids() {
        List<String> ids = new ArrayList<>();
        for (Hour hour : HoursStandIn.hours(USER)) {
            ids.add(hour.id);
        }
        return ids;
    }

    /** The imputation the stand-in has that was not among before. */
    private static Hour added(List<String> before) {
        // Set difference: if before is [a, b] and now is [a, b, c], c remains. Any count other
        // than one new entry fails.
        List<String> now = ids();
        now.removeAll(before);
        assertEquals(1, now.size());
        return HoursStandIn.find(USER, now.get(0));
    }

    @Test
    public void anAddedImputationIsSavedAndShownInTheList() throws Exception {
        List<String> before = ids();
        AddHourActivity add = add();
        fill(add);

        click(add, R.id.b_add_hour_save);
        // The list only shows the saved message and reloads once it receives the form's result.
        back(list, add);
        Hour hour = added(before);
        assertEquals(TODAY, hour.day());
        // All the stored fields are joined into one string, so a single assertion shows every
        // mismatch at once.
        assertEquals("CREADO OT-4101 Desarrollo evolutivo Pruebas 5 EXT-9 Pruebas de exportación ATLAS-102 Exportar facturas a PDF",
                hour.estadoId + " " + hour.ordenTrabajoNombre + " " + hour.categoria2Nombre + " " + hour.unidades + " "
                        + hour.codigoExterno + " " + hour.comentarioImputador + " " + hour.imputacionJira);
        assertTrue(TestHost.visibleTexts(list).contains(list.getString(R.string.hour_message_saved_hour)));
        // List rows for entries read date, project, units, "h" and state, as rows in HoursListTest
        // builds them.
        TestHost.await(() -> rows(list).contains(HoursListTest.format(TODAY) + " Atlas - Portal de clientes 5 h CREADO"));
    }

    @Test
    public void anEditedCreadoIsSavedAsAnUpdateOfTheSameEntry() throws Exception {
        // The seeded CREADO entry on day 16 is Atlas, OT-4101 and Desarrollo, as the next
        // assertions confirm.
        Hour hour = seeded(16);
        List<String> before = ids();
        AddHourActivity edit = edit(hour);
        assertEquals("Atlas - Portal de clientes", spinner(edit, R.id.s_add_hour_projects).getSelectedItem());
        assertEquals("OT-4101 Desarrollo evolutivo", spinner(edit, R.id.s_add_hour_work_orders).getSelectedItem());
        assertEquals("Desarrollo", spinner(edit, R.id.s_add_hour_categories).getSelectedItem());

        type(edit, R.id.et_add_hour_hours, "3");
        // Selection 0 clears the Jira code, so the stored imputacionJira is empty and the expected
        // string ends in a bare space.
        spinner(edit, R.id.s_add_hour_jira_code).setSelection(0);
        click(edit, R.id.b_add_hour_save);
        back(list, edit);
        // Unchanged identifiers show the save updated the entry rather than adding one.
        assertEquals(before, ids());
        // hour is the object read before editing; its new values prove the update happened in
        // place.
        assertEquals("3 Desarrollo ", hour.unidades + " " + hour.categoria2Nombre + " " + hour.imputacionJira);
        TestHost.await(() -> TestHost.visibleTexts(list).contains(list.getString(R.string.hour_message_updated_hour))
                && rows(list).contains(HoursListTest.format(TODAY.withDayOfMonth(16)) + " Atlas - Portal de clientes 3 h CREADO"));
    }

    @Test
    public void sendingFromTheEditScreenSendsThatEntry() throws Exception {
        // The seeded CREADO entry on day 15 is a 2-hour Atlas entry, as the row expected below
        // shows.
        Hour hour = seeded(15);
        List<String> before = ids();
        AddHourActivity edit = edit(hour);

        click(edit, R.id.b_add_hour_send);
        back(list, edit);
        assertEquals("ENVIADO", hour.estadoId);
        assertEquals(before, ids());
        // The sent message uses the plural resource with a quantity of 1.
        TestHost.await(() -> TestHost.visibleTexts(list).contains(list.getResources().getQuantityString(R.plurals.hour_message_sent_hour, 1))
                && rows(list).contains(HoursListTest.format(hour.day()) + " Atlas - Portal de clientes 2 h ENVIADO"));
    }

    @Test
    public void sendingANewEntrySendsTheOneCreated() throws Exception {
        List<String> before = ids();
        AddHourActivity add = add();
        fill(add);

        click(add, R.id.b_add_hour_send);
        // No result is handed back to the list here; only the store is checked.
        TestHost.await(add::isFinishing);
        assertEquals("ENVIADO", added(before).estadoId);
        // Day 16 staying CREADO shows the send touched only the new entry.
        assertEquals("CREADO", seeded(16).estadoId);
    }

    @Test
    public void aSendThatFailsSaysSo() throws Exception {
        Hour hour = seeded(15);
        AddHourActivity edit = edit(hour);
        // Removing the entry after the form has opened makes the send fail, which must keep the
        // form open with an error.
        HoursStandIn.hours(USER).remove(hour);

        click(edit, R.id.b_add_hour_send);
        String failure = edit.getString(R.string.error_gms_send_failure);
        TestHost.await(() -> TestHost.visibleTexts(edit).contains(failure));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void removingFromTheEditScreenTakesItOffTheList() throws Exception {
        Hour hour = seeded(17);
        AddHourActivity edit = edit(hour);

        click(edit, R.id.b_add_hour_remove);
        back(list, edit);
        assertNull(HoursStandIn.find(USER, hour.id));
        TestHost.await(() -> TestHost.visibleTexts(list).contains(list.getResources().getQuantityString(R.plurals.hour_message_removed_hour, 1))
                && rows(list).equals(week(hour.day())));
    }

    @Test
    public void aDuplicateIsANewCreadoCopy() throws Exception {
        Hour hour = seeded(23);
        List<String> before = ids();
        AddHourActivity edit = edit(hour);

        // The duplicate button starts a second form for a result from the edit form, so its
        // request code is recorded against the duplicate.
        click(edit, R.id.iv_duplicate_button);
        AddHourActivity duplicate = form(edit);
        assertEquals(duplicate.getString(R.string.hour_duplicate_hour_toolbar_title), text(duplicate, R.id.tv_add_hour_title));
        click(duplicate, R.id.b_add_hour_save);
        // Innermost first: the duplicate's result goes to the edit form, and then the edit form's
        // result goes to the list.
        back(edit, duplicate);
        back(list, edit);
        Hour copy = added(before);
        // The copy keeps the day, work order, category and units, but always starts as CREADO.
        assertEquals(hour.day() + " CREADO " + hour.ordenTrabajoNombre + " " + hour.categoria2Nombre + " " + hour.unidades,
                copy.day() + " " + copy.estadoId + " " + copy.ordenTrabajoNombre + " " + copy.categoria2Nombre + " " + copy.unidades);
        TestHost.await(() -> TestHost.visibleTexts(list).contains(list.getString(R.string.hour_message_duplicated_hour))
                && rows(list).equals(week(hour.day())));
    }

    @Test
    public void theJiraBrowserPutsThePickedIssueIntoTheForm() throws Exception {
        List<String> before = ids();
        AddHourActivity add = add();
        fill(add);

        click(add, R.id.iv_add_hour_jira_browser);
        JiraBrowserActivity browser = child(add, JiraBrowserActivity.class);
        type(browser, R.id.et_jira_search, "atlas-1");
        ((EditText) browser.findViewById(R.id.et_jira_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView issues = browser.findViewById(R.id.rv_jira_browser);
        // Five issues match "atlas-1".
        TestHost.await(() -> issues.getChildCount() == 5);
        assertTrue(TestHost.visibleTexts(browser).contains("ATLAS-117 Error al paginar pedidos"));
        // Child 2 is the third issue laid out; the assertion after back expects it to be
        // ATLAS-117.
        issues.getChildAt(2).performClick();
        back(add, browser);
        assertEquals("ATLAS-117 Error al paginar pedidos", spinner(add, R.id.s_add_hour_jira_code).getSelectedItem());

        click(add, R.id.b_add_hour_save);
        TestHost.await(add::isFinishing);
        assertEquals("ATLAS-117 Error al paginar pedidos", added(before).imputacionJira);
    }

    @Test
    public void theDetailShowsASentAnApprovedAndARejectedEntry() throws Exception {
        // Without an approver comment, day 3's detail shows the text ending in a full stop instead
        // of the colon used on day 2. The list is rebuilt after the change.
        seeded(3).comentarioAprobador = null;
        // Rebuilt without the login intent and stored in list, so detail uses this instance.
        list = Robolectric.buildActivity(HoursListActivity.class).setup().get();
        settle(list);
        // Each row gives a seeded day and the texts its detail must show. Only the rejected entry
        // has six, including its delete and edit buttons.
        String[][] shown = {
                {"8", "Imputación enviada", "Pendiente de aprobación"},
                {"2", "Imputación aprobada", "Aprobada por el responsable:"},
                {"3", "Imputación aprobada", "Aprobada por el responsable."},
                {"10", "Imputación rechazada", "Rechazada por el responsable:", "Imputa la preventa al proyecto del cliente",
                        "Eliminar", "Editar"}};
        for (String[] texts : shown) {
            Hour hour = seeded(Integer.parseInt(texts[0]));
            HourDetailActivity detail = detail(hour);
            List<String> visible = TestHost.visibleTexts(detail);
            for (int i = 1; i < texts.length; i++) {
                // The message prints everything visible next to the missing text.
                assertTrue(visible + " " + texts[i], visible.contains(texts[i]));
            }
            assertTrue(visible.contains(hour.proyectoNombre) && visible.contains(hour.ordenTrabajoNombre)
                    && visible.contains(String.valueOf(hour.unidades)) && visible.contains(hour.comentarioImputador));
            // The edit button is shown only for the six-text row, the rejected entry.
            assertEquals(texts.length == 6, detail.findViewById(R.id.status_edit_button).isShown());
        }
    }

    @Test
    public void aRejectedEntryEditedFromItsDetailIsSavedAgain() throws Exception {
        Hour hour = seeded(10);
        HourDetailActivity detail = detail(hour);
        click(detail, R.id.status_edit_button);
        // The form is started for a result from the detail screen, not from the list.
        AddHourActivity edit = form(detail);

        type(edit, R.id.et_add_hour_hours, "6");
        click(edit, R.id.b_add_hour_save);
        back(detail, edit);
        back(list, detail);
        // Saving a rejected entry stores it again as CREADO with the new units.
        assertEquals("CREADO 6", hour.estadoId + " " + hour.unidades);
        assertTrue(TestHost.visibleTexts(list).contains(list.getString(R.string.hour_message_updated_hour)));
    }

    @Test
    public void aRejectedEntryDeletedFromItsDetailIsGone() throws Exception {
        Hour hour = seeded(10);
        HourDetailActivity detail = detail(hour);

        click(detail, R.id.status_delete_button);
        back(list, detail);
        // A deletion from the detail reloads the whole current month, unlike a removal in a form
        // opened from the list.
        TestHost.await(() -> HoursStandIn.find(USER, hour.id) == null && rows(list).equals(month(TODAY)));
    }

    @Test
    public void aRemoveInTheFormOpenedFromTheDetailReachesTheList() throws Exception {
        Hour hour = seeded(10);
        HourDetailActivity detail = detail(hour);
        click(detail, R.id.status_edit_button);
        AddHourActivity edit = form(detail);

        click(edit, R.id.b_add_hour_remove);
        back(detail, edit);
        back(list, detail);
        // The removal passes through the detail screen's result before it reaches the list, which
        // then reloads the month.
        TestHost.await(() -> HoursStandIn.find(USER, hour.id) == null && rows(list).equals(month(TODAY)));
    }

    @Test
    public void tooManyHoursOrMissingDataAreRefusedAndNothingIsSent() throws Exception {
        List<String> before = ids();
        AddHourActivity add = add();
        fill(add);

        // 9 hours triggers the max-hours error. 8 does not, so the second save fails only because
        // the work order was cleared.
        type(add, R.id.et_add_hour_hours, "9");
        click(add, R.id.b_add_hour_save);
        assertTrue(TestHost.visibleTexts(add).contains(add.getString(R.string.hour_error_max_hours_message)));
        type(add, R.id.et_add_hour_hours, "8");
        // Position 0 is the no-choice row, which leaves the data incomplete.
        spinner(add, R.id.s_add_hour_work_orders).setSelection(0);
        TestHost.await(() -> true);
        click(add, R.id.b_add_hour_save);
        assertTrue(TestHost.visibleTexts(add).contains(add.getString(R.string.error_incomplete_data)));
        assertFalse(add.isFinishing());
        assertEquals(before, ids());
        // A hidden progress bar means no request was started.
        assertFalse(add.findViewById(R.id.pb_add_hour).isShown());
    }
}
