/*
 * Drives the directory search and contact detail screens through their views and waits on TestHost
 * for asynchronous results. search types a query and fires the IME search action. openFirst builds
 * on it: it clicks the first list row and launches the detail activity from the intent that click
 * started. The tests cover paging, no results, clearing the query with the field's icon, a failed
 * search, and the actions of the detail rows.
 */
package com.calrebex.myvector;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calrebex.myvector.directory.DirectoryEmployee;
import com.calrebex.myvector.ui.directory.detail.DirectoryDetailActivity;
import com.calrebex.myvector.ui.directory.search.DirectorySearchActivity;
import com.calrebex.myvector.ui.directory.search.adapter.DirectorySearchAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DirectoryTest {

    /** Opens the directory from the main menu (logged in, or not) and searches for query. */
    private static DirectorySearchActivity search(String query, boolean loggedIn) throws Exception {
        // When logged in, the screen is reached through the main menu via
        // WebViewsTest.openFromMenu. Otherwise it is built directly with no login, which is the
        // case aFailedSearchShowsTheError uses.
        DirectorySearchActivity screen = loggedIn
                ? (DirectorySearchActivity) WebViewsTest.openFromMenu(R.string.menu_item_directory)
                : Robolectric.buildActivity(DirectorySearchActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.et_contacts_search);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return screen;
    }

    /** Searches for query and opens the first person found. */
    private static DirectoryDetailActivity openFirst(String query) throws Exception {
        DirectorySearchActivity screen = search(query, true);
        RecyclerView list = screen.findViewById(R.id.rv_contacts);
        // The list fills asynchronously; without this wait there could be no child to click.
        TestHost.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(DirectoryDetailActivity.class, detail).setup().get();
    }

    @Test
    public void aSearchShowsPeopleAndLoadsTheNextPageAtTheEndOfTheList() throws Exception {
        // The padded, lower-case query still has to find the capitalised name awaited below.
        DirectorySearchActivity screen = search("  garcía ", true);
        TestHost.await(() -> TestHost.visibleTexts(screen).contains("Alberto García Navarro"));

        // The static contacts list of the adapter holds the first page, 6 people.
        List<DirectoryEmployee> found = DirectorySearchAdapter.contacts;
        assertEquals(6, found.size());
        assertEquals("Madrid", found.get(0).city.trim());
        assertEquals("https://intranet.company.example/wp-content/uploads/directorio/alberto.garcia.png", found.get(0).imageUrl);
        assertTrue(TestHost.visibleTexts(screen).contains("Ana García López"));
        RecyclerView list = screen.findViewById(R.id.rv_contacts);
        // Searching again with a full page shown asks for the first page alone.
        EditText field = screen.findViewById(R.id.et_contacts_search);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.await(() -> found.size() == 6);
        // page stays at 1, so the repeated search restarted paging instead of advancing it.
        assertEquals(1, ((DirectorySearchAdapter) list.getAdapter()).page);
        // Text typed but not searched for leaves the next page to the search made.
        field.setText("Ursula");
        // Scrolling to the end of the 6 loaded rows fetches the next page and brings the total to
        // 9. The typed text alone finds no one, as aQueryWithNoMatchSaysSo shows.
        list.scrollToPosition(6);
        TestHost.await(() -> found.size() == 9);
        // The last row has to be laid out before its name counts as visible.
        list.scrollToPosition(8);
        TestHost.await(() -> TestHost.visibleTexts(screen).contains("Hugo García Ortega"));
        assertEquals(9, list.getAdapter().getItemCount());
    }

    @Test
    public void aQueryWithNoMatchSaysSo() throws Exception {
        DirectorySearchActivity screen = search("Ursula", true);

        String none = screen.getString(R.string.directory_without_results);
        TestHost.await(() -> TestHost.visibleTexts(screen).contains(none));
    }

    @Test
    public void aQueryClearedWithTheFieldIconDoesNothing() throws Exception {
        DirectorySearchActivity screen = Robolectric.buildActivity(DirectorySearchActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.et_contacts_search);
        field.setText("garcia");
        // An ACTION_UP one pixel inside the right edge lands on the field's trailing icon, which
        // clears the text. The search fired next runs on empty text and opens no dialog and loads
        // no rows.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getRight() - 1, 1, 0));
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("", field.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_contacts)).getAdapter().getItemCount());
    }

    @Test
    public void aFailedSearchShowsTheError() throws Exception {
        DirectorySearchActivity screen = search("garcia", false);

        String error = screen.getString(R.string.error_intranet_get_contacts_failure);
        TestHost.await(() -> TestHost.visibleTexts(screen).contains(error));
    }

    @Test
    public void tappingAPersonShowsTheirMailPhoneAndMobile() throws Exception {
        DirectoryDetailActivity detail = openFirst("alberto");

        String texts = TestHost.visibleTexts(detail).toString();
        // The joined texts are used as the assertion message, so a failure shows what was on
        // screen.
        for (String value : new String[] {"Alberto García Navarro", "alberto.garcia@company.example",
                "+34 910 000 102", "600 100 102"}) {
            assertTrue(texts, texts.contains(value));
        }
    }

    @Test
    public void theMailRowWritesAndThePhoneRowsDial() throws Exception {
        DirectoryDetailActivity detail = openFirst("alberto");
        RecyclerView rows = detail.findViewById(R.id.rv_contact_detail);

        // The rows are expected in the order mail, phone, mobile. The tel URIs lose the spaces
        // shown on screen.
        String[][] expected = {{Intent.ACTION_SENDTO, "mailto:alberto.garcia@company.example"},
                {Intent.ACTION_DIAL, "tel:+34910000102"}, {Intent.ACTION_DIAL, "tel:600100102"}};
        for (int row = 0; row < 3; row++) {
            rows.getChildAt(row).findViewById(R.id.tv_field_editable).performClick();
            // The mail and dial intents are looked for on the application's shadow, not the
            // activity's.
            Intent action = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(expected[row][0], action.getAction());
            assertEquals(Uri.parse(expected[row][1]), action.getData());
        }
        // A fourth row exists but shows no tappable field.
        assertFalse(rows.getChildAt(3).findViewById(R.id.tv_field_editable).isShown());
    }
}
