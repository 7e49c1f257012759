package com.calrebex.myvector;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrebex.myvector.standins.ExpensesStandIn;
import com.calrebex.myvector.standins.S3StandIn;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.gms.expenses.list.ExpensesListActivity;
import com.calrebex.myvector.ui.gms.expenses.pdf.ExpensePdfActivity;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.ExpensePdfDialogActivity;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expense report: its date range, the approved expenses of it, and the PDF from the GMS stand-in. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExpenseReportTest {
    /**
     * The dialog under test; each openDialog call replaces it.
     */
    private ExpensePdfDialogActivity dialog;


    private static String longDate(Calendar day) {
        return ViewUtils.capitalize(DateUtils.formatLongDate(day.getTime()));
    }

    /** A day of this month (shifted by months), as the range fields write it. */
    private static String day(int months, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, months);
        calendar.set(Calendar.DAY_OF_MONTH, day < 0 ? calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : day);
        return longDate(calendar);
    }

    /** Logs in (as ana.garcia, or as the user and password given) and opens the approved expenses of a range. */
    private void openDialog(String from, String to, String... userAndPassword) throws Exception {
        ExpensesStandIn.reset();
        S3StandIn.reset();
        LoginTest.loggedIn(userAndPassword);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpensePdfDialogActivity.class)
                .putExtra("EXTRA_DATE_FROM", from).putExtra("EXTRA_DATE_TO", to);
        dialog = Robolectric.buildActivity(ExpensePdfDialogActivity.class, intent).setup().get();
        // The progress bar hides when the first load ends; rows may still be arriving, and each
        // test waits for those separately.
        TestHost.await(() -> !dialog.findViewById(R.id.pdf_dialog_pb).isShown());
    }

    /** The rows shown: amount text, and whether the camera icon shows. */
    private List<String> rows() {
        RecyclerView recycler = dialog.findViewById(R.id.pdf_dialog_recycler);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // A row with its camera icon shown reads, for example, "22.8 EUR +foto".
            rows.add(((TextView) row.findViewById(R.id.item_amount)).getText() + (row.findViewById(R.id.mini_camera_img).isShown() ? " +foto" : ""));
        }
        return rows;
    }

    /**
     * The date fields respond to a touch-up event, so the tap is sent as one, and the looper is
     * idled so the picker it opens shows.
     */
    private static void tapUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRangeDefaultsAndItsDatesArePickedOrCleared() throws Exception {
        LoginTest.loggedIn();
        ExpensesListActivity list = Robolectric.buildActivity(ExpensesListActivity.class).setup().get();
        list.findViewById(R.id.img_toolbar_pdf).performClick();
        ExpensePdfActivity range = Robolectric.buildActivity(ExpensePdfActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Expected default start: the 1st of this month from the 2nd to the 15th, otherwise the
        // 15th, of the previous month when today is the 1st. On the 10th that is the 1st, on the
        // 20th the 15th, and on the 1st the 15th of last month.
        Calendar from = Calendar.getInstance();
        int today = from.get(Calendar.DAY_OF_MONTH);
        from.add(Calendar.MONTH, today == 1 ? -1 : 0);
        from.set(Calendar.DAY_OF_MONTH, today > 1 && today <= 15 ? 1 : 15);
        TextView fromField = range.findViewById(R.id.et_expense_pdf_date_from);
        TextView toField = range.findViewById(R.id.et_expense_pdf_date_to);
        // The from field is compared without capitalising, unlike the to field, which goes through
        // longDate.
        assertEquals(DateUtils.formatLongDate(from.getTime()), fromField.getText().toString());
        assertEquals(longDate(Calendar.getInstance()), toField.getText().toString());

        tapUp(fromField);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month index 0 is the first month, as in Calendar.
        picker.updateDate(2025, 0, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tapUp(toField);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", toField.getText().toString());
        range.findViewById(R.id.expense_pdf_build_and_send_btn).performClick();

        Intent open = shadowOf(range).getNextStartedActivity();
        assertEquals(ExpensePdfDialogActivity.class.getName(), open.getComponent().getClassName());
        // The calendar is reused to format the picked day the way the extra carries it,
        // capitalised by longDate.
        from.set(2025, 0, 3);
        assertEquals(longDate(from), open.getStringExtra("EXTRA_DATE_FROM"));
        assertNull(open.getStringExtra("EXTRA_DATE_TO"));
    }

    @Test
    public void theDialogListsOnlyTheApprovedExpensesWithTheirReceipts() throws Exception {
        // Covers the whole current month.
        openDialog(day(0, 1), day(0, -1));
        TestHost.await(() -> rows().contains("22.8 EUR +foto"));

        // Only two approved expenses are listed, and only the first has a receipt.
        assertEquals(Arrays.asList("22.8 EUR +foto", "106.68 EUR"), rows());
    }

    @Test
    public void aLaterPageWithoutApprovedExpensesKeepsTheListShown() throws Exception {
        // This user's expenses come in two list pages, and the later page has no approved expense.
        // After it is served, a pause and an idle let its empty result land before the checks that
        // the earlier row is kept and the no-items text stays hidden.
        openDialog(day(0, 1), day(0, -1), "luis.martin", "Luis.2026!");
        TestHost.await(() -> ExpensesStandIn.LISTS_SERVED.get() == 2 && !rows().isEmpty());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("11.0 EUR"), rows());
        assertFalse(dialog.findViewById(R.id.pdf_dialog_no_items_text).isShown());
    }

    @Test
    public void sendDownloadsTheReportAndSharesItWithTheLocalReceipts() throws Exception {
        openDialog(day(0, 1), day(0, -1));
        TestHost.await(() -> rows().size() == 2);
        // A receipt file is written for 1003 and the one for 1007 is deleted, so the share is
        // expected to attach 1003's file alone beside the PDF.
        File receipt = S3TransferManager.getImageFile("1003", true);
        Files.write(receipt.toPath(), new byte[] {1, 2, 3});
        S3TransferManager.getImageFile("1007", true).delete();
        dialog.findViewById(R.id.pdf_dialog_send_button).performClick();
        TestHost.await(() -> shadowOf(dialog).peekNextStartedActivity() != null);

        Intent share = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(Arrays.asList("expenses@company.example"), Arrays.asList(share.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("Nota de gastos del " + day(0, 1) + " al " + day(0, -1), share.getStringExtra(Intent.EXTRA_SUBJECT));
        File pdf = S3TransferManager.getImageFile("notaGasto.pdf", false);
        // The PDF comes first in the attachments, then each local receipt.
        assertEquals(Arrays.asList(Uri.fromFile(pdf), Uri.fromFile(receipt)), share.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        try (PDDocument report = PDDocument.load(pdf)) {
            String text = new PDFTextStripper().getText(report);
            // The total is 22.80 + 106.68 = 129.48.
            for (String line : Arrays.asList("Kilometraje - Visita a la central de Toledo  22.80 EUR",
                    "Dieta completa - Dietas de la puesta en marcha  106.68 EUR", "Total: 129.48 EUR")) {
                assertTrue(text, text.contains(line));
            }
        }
    }

    @Test
    public void aRangeWithoutApprovedExpensesShowsTheNoItemsText() throws Exception {
        // The next month holds no approved expense.
        openDialog(day(1, 1), day(1, 28));
        TestHost.await(() -> dialog.findViewById(R.id.pdf_dialog_no_items_text).isShown());

        String text = ((TextView) dialog.findViewById(R.id.pdf_dialog_no_items_text)).getText().toString();
        // The range ends appear as dd/MM/yyyy.
        assertTrue(text, text.matches("No hay gastos aprobados del 01/\\d\\d/\\d{4} al 28/\\d\\d/\\d{4}"));
        assertFalse(dialog.findViewById(R.id.pdf_dialog_send_button).isShown());
    }

    @Test
    public void aFailedDownloadShowsTheConnectionError() throws Exception {
        openDialog(day(0, 1), day(0, -1));
        TestHost.await(() -> rows().size() == 2);
        // Removing 1007 after it was listed is what makes the download fail here.
        ExpensesStandIn.expenses("ana.garcia").remove(ExpensesStandIn.find("ana.garcia", "1007"));
        dialog.findViewById(R.id.pdf_dialog_send_button).performClick();

        TestHost.await(() -> TestHost.visibleTexts(dialog).contains(dialog.getString(R.string.error_connection)));
        // No share starts when the download fails.
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }
}
