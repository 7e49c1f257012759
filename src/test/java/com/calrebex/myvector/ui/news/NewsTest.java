/*
 * Robolectric tests that drive the news screen from a logged-in start. openNews builds
 * NewsActivity and waits for list rows. tap clicks a tile's image. open also waits until the
 * detail web view has received HTML, then calls onPageFinished by hand so the detail layout shows.
 * Every wait goes through await, which advances the main looper 100 ms before each check, so
 * delayed work posted by the screens gets to run. One test removes the first entry of the static
 * NewsStandIn.POSTS and puts it back in finally, because later tests read the same list.
 */
package com.calrebex.myvector.ui.news;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ShareActionProvider;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrebex.myvector.AppTestRunner;
import com.calrebex.myvector.LoginTest;
import com.calrebex.myvector.R;
import com.calrebex.myvector.TestHost;
import com.calrebex.myvector.standins.NewsStandIn;
import com.ixsatec.vmzoomandshared.ZoomSharedActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NewsTest {

    /** Waits as TestHost.await does, with the clock going on: the screens close their dialogs after a delay. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each time TestHost.await evaluates this lambda, the main looper's clock first moves 100
        // ms and runs whatever became due. A condition that waits on a delayed runnable therefore
        // turns true after enough checks.
        TestHost.await(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }

    /** Logs in, opens the news and waits for its list. */
    private static NewsActivity openNews() throws Exception {
        // aListThatFailsToLoadSaysSo skips this login step, and the screen then shows the list
        // failure message.
        LoginTest.loggedIn();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView list = news.findViewById(R.id.rv_news);
        // Returns only once a row is laid out, so later getChildAt calls find a tile.
        await(() -> list.getChildCount() > 0);
        return news;
    }

    /** Taps the image of tile n of the list. */
    private static void tap(NewsActivity news, int n) {
        RecyclerView list = news.findViewById(R.id.rv_news);
        // Tile 0 uses the full-width layout, whose image id is ivItemImage; every later tile uses
        // row_image. n must be below the child count, or getChildAt returns null and the click
        // throws.
        list.getChildAt(n).findViewById(n == 0 ? R.id.ivItemImage : R.id.row_image).performClick();
    }

    /** Taps tile n and waits until its article shows: loaded, and the page finished (the web view does not run here). */
    private static WebView open(NewsActivity news, int n) throws Exception {
        tap(news, n);
        // The detail view may not exist yet right after the tap, so the null check comes before
        // the cast. A recorded loadDataWithBaseURL marks the article HTML as handed over.
        await(() -> news.findViewById(R.id.wb_news_detail) != null
                && shadowOf((WebView) news.findViewById(R.id.wb_news_detail)).getLastLoadDataWithBaseURL() != null);
        WebView page = news.findViewById(R.id.wb_news_detail);
        // Robolectric's web view neither renders nor fires callbacks, so the screen's own client
        // is called directly; the detail container is expected to show only after this.
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        await(() -> news.findViewById(R.id.rl_news_detail).isShown());
        return page;
    }

    @Test
    public void theListShowsTheCategorysNewestPostsAsTilesTheFirstFullWidth() throws Exception {
        NewsActivity news = openNews();

        RecyclerView list = news.findViewById(R.id.rv_news);
        assertEquals(Arrays.asList("Noticias", "Ajustes", "Vector abre una nueva oficina en Valencia",
                "Resultados del tercer trimestre", "Arranca la campaña de voluntariado de invierno",
                "Acta del comité de dirección de Vector Consulting", "Semana de la ciberseguridad: charlas y retos"),
                TestHost.visibleTexts(news));
        // Tile 0 spans the list, and tiles 1 and 2 are half width at the same top, i.e. side by
        // side; with a 1080-pixel list that is 1080, then 540 and 540.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertEquals(list.getWidth() / 2, list.getChildAt(1).getWidth());
        assertEquals(list.getChildAt(1).getTop(), list.getChildAt(2).getTop());
        ImageView tile = list.getChildAt(4).findViewById(R.id.row_image);
        // Tile images load asynchronously, so the test waits for tile 4, the fifth post.
        await(() -> tile.getDrawable() != null);
    }

    @Test
    public void anItemShowsItsTitleImageAndTheArticleAlone() throws Exception {
        NewsActivity news = openNews();
        WebView page = open(news, 1);

        assertEquals("Resultados del tercer trimestre", ((TextView) news.findViewById(R.id.tv_news_title)).getText().toString());
        // The data of the last loadDataWithBaseURL call is the HTML the screen built from the
        // post.
        String shown = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("crecimiento del 8 % en ingresos"));
        // Each fragment must be gone from the shown HTML. The title is in tv_news_title instead,
        // and the image is in the header view.
        for (String stripped : new String[] {"<script", "<img", "<header", "class=\"title\"", "Comentarios", "<footer", "&nbsp;"}) {
            assertFalse(stripped, shown.contains(stripped));
        }
        ImageView header = news.findViewById(R.id.iv_news_item_header_image);
        await(() -> header.getDrawable() != null);
        assertEquals(800, header.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void anArticleForAnotherCompanyShowsTheWrongProfileDialog() throws Exception {
        NewsActivity news = openNews();
        // open is not used, since no detail appears for this tile; a dialog does.
        tap(news, 3);

        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(news.getString(R.string.news_wrong_profile_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the dismissal work the button click posted, before the dialog state is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No detail fragment was pushed for the refused article.
        assertEquals(0, news.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aListThatFailsToLoadSaysSo() throws Exception {
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();

        String error = news.getString(R.string.error_intranet_get_news_failure);
        await(() -> TestHost.visibleTexts(news).contains(error));
    }

    @Test
    public void anArticleThatFailsToLoadSaysSoAndGoesBack() throws Exception {
        NewsActivity news = openNews();
        // The list is already on screen, so removing the first post now makes tile 0's article
        // request fail. finally puts it back at index 0 even if the await times out.
        NewsStandIn.Post unpublished = NewsStandIn.POSTS.remove(0);
        try {
            tap(news, 0);
            String error = news.getString(R.string.error_intranet_get_piece_of_news_failure);
            await(() -> TestHost.visibleTexts(news).contains(error));
        } finally {
            NewsStandIn.POSTS.add(0, unpublished);
        }
        // After the error the screen goes back: no detail entry is left on the back stack.
        assertEquals(0, news.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void theArticleImageOpensZoomableWithAShareIntent() throws Exception {
        NewsActivity news = openNews();
        open(news, 0);
        ImageView header = news.findViewById(R.id.iv_news_item_header_image);
        await(() -> header.getDrawable() != null);
        header.performClick();

        // Robolectric records the started intent without launching anything, so the zoom screen is
        // built from that intent below.
        Intent zoom = shadowOf(news).getNextStartedActivity();
        assertEquals("https://intranet.company.example/wp-content/uploads/noticias/valencia.jpg",
                zoom.getStringExtra("extra_img_source"));
        ZoomSharedActivity screen = Robolectric.buildActivity(ZoomSharedActivity.class, zoom).setup().get();
        ImageView image = screen.findViewById(com.ixsatec.vmzoomandshared.R.id.aciv_zoom_shared);
        // The share action's intent, as its provider keeps it (in a model the library hides).
        Class<?> model = Class.forName("android.support.v7.widget.ActivityChooserModel");
        Method get = model.getMethod("get", android.content.Context.class, String.class);
        Method intent = model.getMethod("getIntent");
        // Needed because the class is not public, even though its methods are.
        get.setAccessible(true);
        intent.setAccessible(true);
        Object shareModel = get.invoke(null, screen, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME);
        await(() -> image.getDrawable() != null && intent.invoke(shareModel) != null);
        Intent share = (Intent) intent.invoke(shareModel);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The stream URI points to a non-empty file, so the image was written out for sharing.
        assertTrue(new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }
}
