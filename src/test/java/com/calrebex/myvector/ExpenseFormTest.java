/*
 * Exercises the expense form from end to end. Each test logs in, opens the expense list, reaches
 * the form from the FAB or a row, fills spinners and text fields, and presses a button that must
 * finish the form with RESULT_OK. Saved data is then read back from ExpensesStandIn and uploaded
 * receipts from S3StandIn; fromList resets both at the start. The list, the form and the opening
 * intent are kept in fields, so one activity's result can be delivered to the next one in the
 * chain.
 */
package com.calrebex.myvector;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;

import com.calrebex.myvector.schedule.EventWithDates;
import com.calrebex.myvector.standins.ExpensesStandIn;
import com.calrebex.myvector.standins.S3StandIn;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;
import com.calrebex.myvector.ui.gms.expenses.detail.ExpenseDetailActivity;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;
import com.calrebex.myvector.ui.gms.expenses.list.adapter.ExpenseAdapter;
import com.google.gson.JsonObject;
import com.ixsatec.vmzoomandshared.ZoomSharedActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expense form (add, edit, duplicate) and the read-only detail, against the GMS and S3 stand-ins. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExpenseFormTest {
    /**
     * The account whose stored expenses count() and the assertions read.
     */
    private static final String USER = "ana.garcia";
    /**
     * The current form; each openForm call replaces it, as happens when a duplicate opens.
     */
    private AddExpenseActivity form;
    private ExpensesListActivity list;
    /**
     * The intent that opened a list row, kept so that row's result can later be delivered back to
     * list.
     */
    private Intent opened;


    /** Logs in, opens the list and presses the FAB (id null) or the row of an expense; returns what starts. */
    private Intent fromList(String id) throws Exception {
        // The reset comes before login, so no expenses, uploads or dialogs from an earlier test
        // leak in.
        ExpensesStandIn.reset();
        S3StandIn.reset();
        ShadowDialog.reset();
        LoginTest.loggedIn();
        // Storage permissions are granted up front, so picking a receipt is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list = Robolectric.buildActivity(ExpensesListActivity.class).setup().get();
        return press(id);
    }

    /** Presses the list's FAB (id null) or the row of an expense; returns what starts. */
    private Intent press(String id) throws Exception {
        RecyclerView recycler = list.findViewById(R.id.rv_imputations_list);
        List<EventWithDates> rows = ((ExpenseAdapter) recycler.getAdapter()).rows;
        // The rows load asynchronously; pressing before they arrive would start nothing.
        TestHost.await(() -> !rows.isEmpty());
        // With a null id only the FAB is pressed, and the loop below matches nothing because it
        // needs a non-null id.
        if (id == null) {
            list.findViewById(R.id.fab_add_item).performClick();
        }
        for (int i = 0; i < rows.size(); i++) {
            // The expense id is matched against a row's title, and rows flagged as placeholder are
            // skipped.
            if (id != null && id.equals(rows.get(i).title) && !rows.get(i).placeholder) {
                // findViewHolderForAdapterPosition only finds rows that are laid out, so the
                // matching row must be on screen.
                recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl).performClick();
            }
        }
        // This is null when no row matched and nothing was pressed.
        return shadowOf(list).getNextStartedActivity();
    }

    private void openForm(Intent intent) throws Exception {
        form = Robolectric.buildActivity(AddExpenseActivity.class, intent).setup().get();
        // The form counts as ready once projects has more than one entry and currencies has at
        // least one.
        TestHost.await(() -> spinner(R.id.s_add_expense_projects).getCount() > 1 && spinner(R.id.s_add_expense_currencies).getCount() > 0);
    }

    /** Opens the form on an expense of the list, once its project, work order and category are shown. */
    private void edit(String id, String category) throws Exception {
        opened = fromList(id);
        openForm(opened);
        choose(R.id.s_add_expense_categories, category);
    }

    private Spinner spinner(int id) {
        return form.findViewById(id);
    }

    /** Picks the entry called text in a spinner, once its list has come (and any repeat of it). */
    private void choose(int id, String text) throws Exception {
        // A spinner's list can arrive twice. Waiting for the entry, pausing 300 ms and waiting
        // again gives a repeated load time to land before the selection is made.
        for (int settle = 0; settle < 2; settle++) {
            TestHost.await(() -> position(id, text) >= 0);
            Thread.sleep(300);
        }
        spinner(id).setSelection(position(id, text));
        // The selected item is read back, so a reload that reset the selection would show up as a
        // timeout here.
        TestHost.await(() -> text.equals(spinner(id).getSelectedItem()));
    }

    private int position(int id, String text) {
        for (int i = 0; i < spinner(id).getCount(); i++) {
            if (text.equals(spinner(id).getItemAtPosition(i))) {
                return i;
            }
        }
        // -1 means the entry is not yet in the spinner's list; choose waits that out.
        return -1;
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Spinners are chosen in this order, each after the one before it is selected. A null price
     * leaves the unit price to the form, as the camera test relies on.
     */
    private void fill(String project, String workOrder, String category, String units, String price) throws Exception {
        choose(R.id.s_add_expense_projects, project);
        choose(R.id.s_add_expense_work_orders, workOrder);
        choose(R.id.s_add_expense_categories, category);
        type(R.id.et_add_expense_units, units);
        if (price != null) {
            type(R.id.et_add_expense_unit_price, price);
        }
    }

    /** Presses a button and waits for the form to close; returns its result. */
    private Intent pressAndFinish(int button) throws Exception {
        // Runs pending main-thread work before the click, so the form acts on the values just
        // entered.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(button).performClick();
        // Saving is asynchronous, so the test waits for the finish. A refused save leaves the form
        // open, and this wait times out.
        TestHost.await(() -> form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The result carries operationFinalized, which the edit, send and remove tests check.
        return shadowOf(form).getResultIntent();
    }

    /**
     * The number of expenses stored for USER; tests compare it before and after a save.
     */
    private static int count() {
        return ExpensesStandIn.expenses(USER).size();
    }

    @Test
    public void aNewExpenseWithAGalleryPhotoIsSavedAndListedWithItsReceipt() throws Exception {
        Intent add = fromList(null);
        openForm(add);
        fill("Atlas - Banca digital", "Atlas - Soporte", "Taxi", "2", "15.5");
        type(R.id.et_add_expense_comment, "Taxi a la reunión");
        form.findViewById(R.id.fab_pick_image_expense).performClick();
        TestHost.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_profile_bottom_gallery).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The gallery pick is answered with a file URI of a temp file holding known bytes, so the
        // upload can be compared byte for byte.
        File photo = File.createTempFile("recibo", ".jpg");
        byte[] bytes = "recibo del taxi".getBytes();
        Files.write(photo.toPath(), bytes);
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        int before = count();
        // imagePath is where the form stages the picked image; the assertion after saving expects
        // that file to be gone.
        File pending = new File(S3TransferManager.getInstance(form, null).imagePath);

        Intent result = pressAndFinish(R.id.b_add_expense_save);

        assertEquals(before + 1, count());
        assertTrue(!pending.exists());
        JsonObject saved = ExpensesStandIn.expenses(USER).get(before);
        String id = saved.get("id").getAsString();
        // A new expense is stored with estado CREADO and carries the chosen work order, category
        // and comment.
        assertEquals(Arrays.asList("CREADO", "P-ATLAS", "Atlas - Soporte", "Taxi", "Taxi a la reunión"), Arrays.asList(
                saved.get("estado").getAsString(), "P-ATLAS", saved.get("nombreOrdenTrabajo").getAsString(),
                saved.get("nombreCategoriaVenta").getAsString(), saved.get("comentarioImputador").getAsString()));
        // importe is units times unit price: 2 × 15.5 = 31.0.
        assertEquals(31.0, saved.get("importe").getAsDouble(), 0.001);
        // The upload may end after the form closes, so the object is awaited under images/ plus
        // the new expense's id.
        TestHost.await(() -> S3StandIn.object("myvector-gastos", "images/" + id) != null);
        assertArrayEquals(bytes, S3StandIn.object("myvector-gastos", "images/" + id));

        // Delivering the form's result to the list makes it show the saved expense, with its
        // camera icon and the saved message.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, result);
        RecyclerView recycler = list.findViewById(R.id.rv_imputations_list);
        TestHost.await(() -> {
            for (int i = 0; i < recycler.getChildCount(); i++) {
                View row = recycler.getChildAt(i);
                // The row is found by its amount text, 31.0 EUR; rows without an amount view are
                // skipped.
                if (row.findViewById(R.id.item_amount) != null && ((TextView) row.findViewById(R.id.item_amount)).getText().toString().equals("31.0 EUR")) {
                    return row.findViewById(R.id.mini_camera_img).isShown();
                }
            }
            return false;
        });
        assertTrue(TestHost.visibleTexts(list).contains("Gasto guardado"));
    }

    @Test
    public void aCameraPhotoOfAFixedPriceExpenseIsUploadedWithIt() throws Exception {
        openForm(fromList(null));
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the form's capture intent has
        // something to resolve to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(form.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(form.getPackageManager()).addIntentFilterForActivity(camera, capture);
        fill("Boreal - Energía", "Boreal - Implantación", "Kilometraje", "150", null);
        // No price was typed; the form fills in 0.19 for this category itself.
        TestHost.await(() -> "0.19".equals(((EditText) form.findViewById(R.id.et_add_expense_unit_price)).getText().toString()));
        form.findViewById(R.id.fab_pick_image_expense).performClick();
        TestHost.await(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.img_profile_bottom_camera).performClick();
        Intent shot = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        byte[] bytes = "foto del cuentakilómetros".getBytes();
        // The capture writes to the staged file, so the test writes the photo straight to
        // imagePath and answers with an empty intent.
        Files.write(new File(S3TransferManager.getInstance(form, null).imagePath).toPath(), bytes);
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, new Intent());
        assertTrue(form.findViewById(R.id.iv_add_expense_header).isShown());
        int before = count();

        pressAndFinish(R.id.b_add_expense_save);

        JsonObject saved = ExpensesStandIn.expenses(USER).get(before);
        // 150 units at 0.19 each gives 28.5.
        assertEquals(28.5, saved.get("importe").getAsDouble(), 0.001);
        TestHost.await(() -> S3StandIn.object("myvector-gastos", "images/" + saved.get("id").getAsString()) != null);
        assertArrayEquals(bytes, S3StandIn.object("myvector-gastos", "images/" + saved.get("id").getAsString()));
    }

    @Test
    public void anEditIsSavedAsAnUpdateOfTheSameExpense() throws Exception {
        // Expense 1001 opens with 2 units, and the title shows the form is in edit mode.
        edit("1001", "Taxi");
        assertEquals("2", ((EditText) form.findViewById(R.id.et_add_expense_units)).getText().toString());
        assertEquals("Editar gasto", ((TextView) form.findViewById(R.id.tv_section_title)).getText().toString());
        int before = count();
        EditText units = form.findViewById(R.id.et_add_expense_units);
        // Turning the 2 into 0 must not leave "0" in the field, because the form alters a zero
        // units value.
        units.getText().replace(0, 1, "0");
        assertNotEquals("0", units.getText().toString());
        type(R.id.et_add_expense_units, "3");

        Intent result = pressAndFinish(R.id.b_add_expense_save);

        assertEquals("updated", result.getStringExtra("operationFinalized"));
        // An edit keeps the count and rewrites 1001 in place: 3 units give 27.75, that is 9.25 per
        // unit.
        assertEquals(before, count());
        assertEquals(3, ExpensesStandIn.find(USER, "1001").get("unidades").getAsInt());
        assertEquals(27.75, ExpensesStandIn.find(USER, "1001").get("importe").getAsDouble(), 0.001);
    }

    @Test
    public void sendSavesTheChangeAndSendsIt() throws Exception {
        edit("1005", "Comida con cliente");
        type(R.id.et_add_expense_comment, "Comida con el cliente y su equipo");

        Intent result = pressAndFinish(R.id.b_add_expense_send);

        // Send both stores the new comment and moves the expense to ENVIADO.
        assertEquals("sent", result.getStringExtra("operationFinalized"));
        JsonObject sent = ExpensesStandIn.find(USER, "1005");
        assertEquals("ENVIADO", sent.get("estado").getAsString());
        assertEquals("Comida con el cliente y su equipo", sent.get("comentarioImputador").getAsString());
    }

    @Test
    public void removeDeletesTheExpense() throws Exception {
        edit("1006", "Taxi");

        Intent result = pressAndFinish(R.id.b_add_expense_remove);

        assertEquals("removed", result.getStringExtra("operationFinalized"));
        assertNull(ExpensesStandIn.find(USER, "1006"));
    }

    @Test
    public void aDuplicateIsANewCreatedCopy() throws Exception {
        edit("1004", "Hotel");
        // The edit form starts the duplicate itself, with action extra 3. The original form is
        // kept so it can receive the copy's result.
        form.findViewById(R.id.iv_duplicate_button).performClick();
        AddExpenseActivity original = form;
        Intent duplicate = shadowOf(form).getNextStartedActivity();
        assertEquals(3, duplicate.getIntExtra("action", 0));
        openForm(duplicate);
        choose(R.id.s_add_expense_categories, "Hotel");
        int before = count();

        Intent result = pressAndFinish(R.id.b_add_expense_save);
        // The copy's result goes back to the form that started it, and that form's own result
        // later goes to the list.
        shadowOf(original).receiveResult(duplicate, Activity.RESULT_OK, result);

        assertEquals(before + 1, count());
        JsonObject copy = ExpensesStandIn.expenses(USER).get(before);
        JsonObject source = ExpensesStandIn.find(USER, "1004");
        assertEquals("CREADO", copy.get("estado").getAsString());
        // The source keeps RECHAZADO while the copy starts as CREADO; the listed fields are
        // carried over unchanged.
        assertEquals("RECHAZADO", source.get("estado").getAsString());
        for (String field : Arrays.asList("fechaGasto", "nombreOrdenTrabajo", "nombreCategoriaVenta", "importe", "comentarioImputador")) {
            assertEquals(field, source.get(field), copy.get(field));
        }
        // original's result, set after it got the copy's result, is what makes the list show the
        // duplicated message.
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, shadowOf(original).getResultIntent());
        TestHost.await(() -> TestHost.visibleTexts(list).contains("Gasto duplicado"));
    }

    @Test
    public void incompleteDataIsRefusedAndNothingIsSent() throws Exception {
        openForm(fromList(null));
        // Only a project is chosen, so work order, category and units stay empty. Saving is
        // refused with the incomplete-data error, nothing is stored, and the form stays open.
        choose(R.id.s_add_expense_projects, "Boreal - Energía");
        int before = count();
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.b_add_expense_save).performClick();

        TestHost.await(() -> TestHost.visibleTexts(form).contains(form.getString(R.string.error_incomplete_data)));
        assertEquals(before, count());
        assertTrue(!form.isFinishing());
    }

    @Test
    public void anApprovedExpenseShowsReadOnlyWithItsReceiptOpeningZoomable() throws Exception {
        Intent open = fromList("1003");
        // An approved expense opens the read-only detail instead of the form; the header shows
        // once the receipt image is loaded.
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class, open).setup().get();
        View header = detail.findViewById(R.id.iv_header_add_expense);
        TestHost.await(header::isShown);

        assertTrue(TestHost.visibleTexts(detail).containsAll(Arrays.asList("Gasto aprobado", "Aprobado por el responsable:",
                "Correcto", "Boreal - Implantación", "Boreal - Energía", "Kilometraje", "120", "0.19", "EUR",
                "Visita a la central de Toledo")));
        // An approved expense offers no edit button.
        assertTrue(!detail.findViewById(R.id.status_edit_button).isShown());
        header.performClick();
        Intent zoom = shadowOf(detail).getNextStartedActivity();
        assertEquals(ZoomSharedActivity.class.getName(), zoom.getComponent().getClassName());
        // The zoom screen gets the receipt as a File extra that exists locally.
        assertTrue(((File) zoom.getSerializableExtra("extra_img_source")).exists());
    }

    @Test
    public void aRejectedExpenseIsDuplicatedOrDeletedFromItsDetail() throws Exception {
        Intent open = fromList("1004");
        ExpenseDetailActivity detail = Robolectric.buildActivity(ExpenseDetailActivity.class, open).setup().get();
        assertTrue(TestHost.visibleTexts(detail).containsAll(Arrays.asList("Gasto rechazado", "Falta la factura")));
        detail.findViewById(R.id.iv_duplicate_button).performClick();
        Intent duplicate = shadowOf(detail).getNextStartedActivity();
        openForm(duplicate);
        choose(R.id.s_add_expense_categories, "Hotel");
        // The form's result goes to the detail, whose own result then goes to the list.
        shadowOf(detail).receiveResult(duplicate, Activity.RESULT_OK, pressAndFinish(R.id.b_add_expense_save));
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        TestHost.await(() -> TestHost.visibleTexts(list).contains("Gasto duplicado"));

        open = press("1004");
        detail = Robolectric.buildActivity(ExpenseDetailActivity.class, open).setup().get();
        // Deleting from the detail sets a result that makes the list report the removal; 1004 is
        // then gone from storage.
        detail.findViewById(R.id.status_delete_button).performClick();
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        TestHost.await(() -> TestHost.visibleTexts(list).contains("Gasto eliminado"));
        assertNull(ExpensesStandIn.find(USER, "1004"));
    }
}
