/*
 * Robolectric tests of the commercial offering flow: the section menu, a section's paged post
 * list, a post's detail with video, gallery and PDF download, and the PDF viewer. openMenu resets
 * two static flags on OfferingActivity before setup, then waits for menu rows. openSection clicks
 * a row and waits for posts, and openCloudPost goes through section 1 and returns the detail
 * fragment once its text shows. All waits use NewsTest.await, which runs the main looper while
 * checking. One test trims the static OfferingStandIn.POSTS and restores it in finally; the PDF
 * tests grant STORAGE on the application.
 */
package com.calrebex.myvector.ui.offering;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.standins.OfferingStandIn;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailFragment;
import com.calrebex.myvector.ui.offering.detail.presentation.PresentationActivity;
import com.calrebex.myvector.ui.offering.detail.presentation.pdf.PdfViewerActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.youtube.player.StandInYouTubePlayer;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.calrebex.myvector.ui.news.NewsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class OfferingTest {
    /**
     * The permissions the PDF download is expected to request, in this order. The same array is
     * granted to the application.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Opens the offering, as in a new process, and waits for its section menu. */
    private static OfferingActivity openMenu() throws Exception {
        return openMenu(Robolectric.buildActivity(OfferingActivity.class));
    }

    /** The same, through the controller given, which is then set up. */
    private static OfferingActivity openMenu(ActivityController<OfferingActivity> controller) throws Exception {
        // These are set through static methods, so both are reset before each setup rather than
        // inherited from an earlier test.
        OfferingActivity.setOfferingsVisible(false);
        OfferingActivity.setNewsVisible(false);
        OfferingActivity offering = controller.setup().get();
        RecyclerView menu = offering.findViewById(R.id.rv_offering_menu);
        // Returns only once a menu row is laid out.
        await(() -> menu.getChildCount() > 0);
        return offering;
    }

    /** Chooses section n of the menu and waits for its first page of posts. */
    private static RecyclerView openSection(OfferingActivity offering, int n) throws Exception {
        RecyclerView menu = offering.findViewById(R.id.rv_offering_menu);
        // Row 0 is "Transformación digital" and row 1 is "Cloud"; "Ajustes" and "Oferta comercial"
        // in visibleTexts are not rows.
        menu.getChildAt(n).findViewById(R.id.rl_comercial_item).performClick();
        // rv_offering_news exists only once a section is shown, so the null check guards the cast.
        await(() -> offering.findViewById(R.id.rv_offering_news) != null
                && ((RecyclerView) offering.findViewById(R.id.rv_offering_news)).getChildCount() > 0);
        return offering.findViewById(R.id.rv_offering_news);
    }

    /** Opens post n of section "Cloud" and returns its detail once shown. */
    private static OfferingDetailFragment openCloudPost(OfferingActivity offering, int n) throws Exception {
        RecyclerView posts = openSection(offering, 1);
        // As in the news list, only tile 0 uses the full-width layout with ivItemImage.
        posts.getChildAt(n).findViewById(n == 0 ? R.id.ivItemImage : R.id.row_image).performClick();
        // about_post_tv showing marks the detail as loaded.
        await(() -> offering.findViewById(R.id.about_post_tv) != null && offering.findViewById(R.id.about_post_tv).isShown());
        // The cast assumes the container's fragment is the post detail at this point.
        return (OfferingDetailFragment) offering.getSupportFragmentManager().findFragmentById(R.id.fl_offering_container);
    }

    private static String title(OfferingActivity offering) {
        return ((TextView) offering.findViewById(R.id.tv_section_title)).getText().toString();
    }

    private static int toolbarColor(OfferingActivity offering) {
        // The toolbar background must be a ColorDrawable, or the cast throws.
        return ((ColorDrawable) offering.findViewById(R.id.ly_news_toolbar).getBackground()).getColor();
    }

    @Test
    public void theMenuListsTheSectionsWithTheirIcons() throws Exception {
        OfferingActivity offering = openMenu();

        assertEquals(Arrays.asList("Ajustes", "Oferta comercial", "Transformación digital", "Cloud",
                "Analítica de datos", "Ciberseguridad", "Sector público"), TestHost.visibleTexts(offering));
        RecyclerView menu = offering.findViewById(R.id.rv_offering_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Every menu row must have its icon drawable set.
            assertTrue(((ImageView) menu.getChildAt(i).findViewById(R.id.img_icon_comercial)).getDrawable() != null);
        }
    }

    @Test
    public void aSectionShowsItsPostsAndTheNextPageAtTheEnd() throws Exception {
        OfferingActivity offering = openMenu();
        RecyclerView posts = openSection(offering, 0);

        // The section's title appears in lower case, unlike its menu label.
        assertEquals("transformación digital", title(offering));
        assertEquals(0xFF0094CA, toolbarColor(offering));
        ((NestedScrollView) offering.findViewById(R.id.nsv_offering)).fullScroll(View.FOCUS_DOWN);
        await(() -> posts.getChildCount() == 23);
        // Tile 0 uses tvItemTitle, and half-width tiles use row_title.
        assertEquals("Hoja de ruta digital para la banca", ((TextView) posts.getChildAt(0).findViewById(R.id.tvItemTitle)).getText());
        assertEquals("Diagnóstico de madurez digital", ((TextView) posts.getChildAt(22).findViewById(R.id.row_title)).getText());
        assertEquals(posts.getWidth(), posts.getChildAt(0).getWidth());
        assertEquals(posts.getWidth() / 2, posts.getChildAt(22).getWidth());
        // Back from the section restores the menu title and the default toolbar color.
        offering.onBackPressed();
        shadowOf(offering.getMainLooper()).idle();
        assertEquals("Oferta comercial", title(offering));
        assertEquals(offering.getColor(R.color.tab_blue_vector), toolbarColor(offering));
    }

    @Test
    public void aPageThatFailsToLoadSaysSoAndKeepsThePostsShown() throws Exception {
        // With exactly one full page in the section, the next page is past the last: WordPress answers 400.
        List<OfferingStandIn.Post> last = OfferingStandIn.POSTS.subList(OfferingStandIn.POSTS.size() - 4, OfferingStandIn.POSTS.size());
        List<OfferingStandIn.Post> removed = new ArrayList<>(last);
        last.clear();
        try {
            OfferingActivity offering = openMenu();
            RecyclerView posts = openSection(offering, 0);
            String error = offering.getString(R.string.error_offering_news_failure);
            await(() -> TestHost.visibleTexts(offering).contains(error));
            // The failed page adds nothing and keeps the 19 already loaded.
            assertEquals(19, posts.getAdapter().getItemCount());
        } finally {
            // addAll appends, so the four return to the end, where they were.
            OfferingStandIn.POSTS.addAll(removed);
        }
    }

    @Test
    public void aPostShowsItsTextImageAndVideoAndBackLeavesFullscreenFirst() throws Exception {
        OfferingActivity offering = openMenu();
        OfferingDetailFragment post = openCloudPost(offering, 0);

        assertEquals("Migración a la nube en seis meses", title(offering));
        String about = ((TextView) offering.findViewById(R.id.about_post_tv)).getText().toString();
        // trim drops surrounding whitespace; the paragraph break stays.
        assertEquals("Llevamos los sistemas de un cliente del sector retail a la nube pública en seis meses, sin paradas"
                + " de servicio.\n\nLa propuesta incluye análisis, piloto y migración por oleadas.", about.trim());
        ImageView header = offering.findViewById(R.id.post_image_header);
        // The header loads asynchronously; 360 is the width it is expected to reach.
        await(() -> header.getDrawable() != null && header.getDrawable().getIntrinsicWidth() == 360);
        assertTrue(offering.findViewById(R.id.view_youtube_fragment).isShown());
        // The fragment's player field is read directly; this player type records fullscreen, cue
        // and release.
        StandInYouTubePlayer player = (StandInYouTubePlayer) post.youTubePlayer;
        assertEquals("M7lc1UVf-VE", player.cuedVideoId);

        // The first back only leaves fullscreen and the post stays. The second back pops the
        // detail, releases the player and restores the section title.
        player.setFullscreen(true);
        offering.onBackPressed();
        assertFalse(player.fullscreen);
        assertTrue(post.isVisible());
        offering.onBackPressed();
        // Runs the posted pop before the release and title are checked.
        shadowOf(offering.getMainLooper()).idle();
        assertTrue(player.released);
        assertEquals("cloud", title(offering));
    }

    @Test
    public void aPostIsCountedOnceAndKeepsItsPlayerWhenTheScreenComesBack() throws Exception {
        // The controller is kept so the lifecycle can be driven after setup.
        ActivityController<OfferingActivity> controller = Robolectric.buildActivity(OfferingActivity.class);
        OfferingActivity offering = openMenu(controller);
        // The analytics event list is shared, so only events logged after before are counted.
        List<Object> events = Answers.getInstance().events;
        int before = events.size();
        OfferingDetailFragment post = openCloudPost(offering, 0);
        StandInYouTubePlayer player = (StandInYouTubePlayer) post.youTubePlayer;

        // Leaves and returns to the screen without recreating it. The same player must survive
        // unreleased, and the post must still count as one content view.
        controller.pause().stop().restart().resume();
        shadowOf(offering.getMainLooper()).idle();
        assertSame(player, post.youTubePlayer);
        assertFalse(player.released);
        // Other event types may be logged too, so only ContentViewEvent instances are counted.
        assertEquals(1, events.subList(before, events.size()).stream().filter(e -> e instanceof ContentViewEvent).count());
        assertEquals("Migración a la nube en seis meses", title(offering));
    }

    @Test
    public void aPostWithoutVideoOrGalleryShowsNeither() throws Exception {
        OfferingActivity offering = openMenu();
        // Post 1 has neither video nor gallery.
        openCloudPost(offering, 1);

        assertEquals("Copias de seguridad gestionadas", title(offering));
        assertFalse(offering.findViewById(R.id.view_youtube_fragment).isShown());
        assertFalse(offering.findViewById(R.id.imageView_gallery).isShown());
    }

    @Test
    public void theGalleryShowsThePagerAndTheNumberedThumbnails() throws Exception {
        OfferingActivity offering = openMenu();
        openCloudPost(offering, 0);
        offering.findViewById(R.id.btnGallery).performClick();

        // The gallery screen is not launched automatically, so it is built from the recorded
        // intent.
        Intent gallery = shadowOf(offering).getNextStartedActivity();
        ActivityController<PresentationActivity> controller = Robolectric.buildActivity(PresentationActivity.class, gallery).setup();
        PresentationActivity screen = controller.get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        ViewGroup strip = screen.findViewById(R.id.gallery);
        // Three images give three pager pages and three thumbnails.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, strip.getChildCount());
        // Thumbnail labels count from 1, so child 2 shows "3".
        assertEquals("3", ((TextView) strip.getChildAt(2).findViewById(R.id.tv_gallery_number)).getText().toString());
        ImageView thumbnail = strip.getChildAt(2).findViewById(R.id.iv_gallery_miniature);
        await(() -> thumbnail.getDrawable() != null && thumbnail.getDrawable().getIntrinsicWidth() == 130);
        // The selection marker starts on the first thumbnail.
        assertTrue(strip.getChildAt(0).findViewById(R.id.selecctor_gallery_miniature).isShown());

        // Clicking thumbnail 2 moves the pager to page 2 and moves the marker off thumbnail 0.
        strip.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(strip.getChildAt(2).findViewById(R.id.selecctor_gallery_miniature).isShown());
        assertFalse(strip.getChildAt(0).findViewById(R.id.selecctor_gallery_miniature).isShown());
        screen.findViewById(R.id.imgBtnClose).performClick();
        assertTrue(screen.isFinishing());
        // The finishing activity is destroyed so it does not linger.
        controller.destroy();
    }

    @Test
    public void thePdfDownloadsWithANotificationThatOpensIt() throws Exception {
        OfferingActivity offering = openMenu();
        OfferingDetailFragment post = openCloudPost(offering, 0);
        offering.findViewById(R.id.btn_gallery_share).performClick();

        // Storage is not granted yet, so the click first requests both permissions.
        assertEquals(Arrays.asList(STORAGE), Arrays.asList(shadowOf(offering).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Robolectric does not answer the request, so the test grants the permissions and delivers
        // the result itself with request code 1.
        offering.onRequestPermissionsResult(1, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        NotificationManager notifications = (NotificationManager) offering.getSystemService(Context.NOTIFICATION_SERVICE);
        String saved = offering.getString(R.string.offering_pdf_saved);
        await(() -> TestHost.visibleTexts(offering).contains(saved));
        // The success notification is expected under id 950.
        Notification done = shadowOf(notifications).getNotification(950);
        assertEquals(offering.getString(R.string.user_pdf_download_success), shadowOf(done).getContentText().toString());

        // The content intent starts a chooser whose EXTRA_INTENT views the saved file as a PDF.
        done.contentIntent.send();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The saved file starts with the PDF header, so real PDF bytes were written.
        assertTrue(new String(Files.readAllBytes(new File(view.getData().getPath()).toPath())).startsWith("%PDF-1.4"));
    }

    @Test
    public void aPdfDownloadEndsWithItsNotificationAfterThePostIsLeft() throws Exception {
        // Granting before the click lets the download start without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        OfferingActivity offering = openMenu();
        openCloudPost(offering, 0);
        offering.findViewById(R.id.btn_gallery_share).performClick();
        // Leaving the post at once: the download must still finish and post its notification.
        offering.onBackPressed();

        NotificationManager notifications = (NotificationManager) offering.getSystemService(Context.NOTIFICATION_SERVICE);
        String success = offering.getString(R.string.user_pdf_download_success);
        await(() -> success.equals(shadowOf(shadowOf(notifications).getNotification(950)).getContentText().toString()));
    }

    @Test
    public void aPostWithoutPdfSaysItIsNotAvailable() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        OfferingActivity offering = openMenu();
        openCloudPost(offering, 1);
        // Post 1 has no PDF.
        offering.findViewById(R.id.btn_gallery_share).performClick();

        String error = offering.getString(R.string.error_not_available);
        await(() -> TestHost.visibleTexts(offering).contains(error));
        NotificationManager notifications = (NotificationManager) offering.getSystemService(Context.NOTIFICATION_SERVICE);
        // Failure is expected under notification id 948.
        Notification failed = shadowOf(notifications).getNotification(948);
        assertEquals(offering.getString(R.string.user_pdf_download_failure), shadowOf(failed).getContentText().toString());
    }

    @Test
    public void thePdfViewerShowsAndDownloadsItsPdf() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        String url = "https://trends.partner.example/offering/wp-content/uploads/2026/11/transformacion-digital.pdf";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerActivity.class)
                .putExtra("title", "Transformación digital").putExtra("url", url);
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();

        assertEquals("Transformación digital", viewer.getSupportActionBar().getTitle());
        // The viewer's web view is the first child of the content view.
        WebView page = (WebView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        // The viewer loads the given url directly.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // The download menu action must show the saved message, as the post's download does.
        shadowOf(viewer).clickMenuItem(R.id.action_download);
        String saved = viewer.getString(R.string.offering_pdf_saved);
        await(() -> TestHost.visibleTexts(viewer).contains(saved));
    }
}
