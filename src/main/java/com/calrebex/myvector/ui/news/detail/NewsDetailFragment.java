/*
 * Shows one news article. onViewCreated shows a cancellable loading dialog, reads the title and
 * URL from the arguments, logs a content view to Answers and asks the presenter's ItemLoader for
 * the page. The returned HTML is trimmed with Jsoup and sent back through the presenter's view,
 * either as a header image plus WebView content or, for a login page, as a wrong-profile dialog.
 * When the WebView finishes loading, onContentReady reveals the layout and title one second later.
 * The activity's title TextView and NewsActivity's static detailOpen flag are shared state that
 * onPause resets.
 */
package com.calrebex.myvector.ui.news.detail;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.ixsatec.vmzoomandshared.ZoomSharedActivity;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.NewsActivitySubcomponent;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.ui.base.BaseFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.news.news.adapter.PicassoProvider;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class NewsDetailFragment extends BaseFragment implements NewsDetailView {

    /**
     * The load callback reports through presenter.view rather than to this fragment directly, so
     * results stop being shown once that field is null.
     */
    NewsDetailPresenter presenter;

    /**
     * Non-null from onViewCreated until the delayed task in onContentReady or onDestroyView clears
     * it; whether it is still showing decides if the content gets revealed.
     */
    private ProgressDialog loadingDialog;
    /**
     * The activity's title view, cached so that onPause can put the generic news title back.
     */
    private TextView newsTitleView;
    private String newsTitle;
    private String newsUrl;

    @BindView(R.id.iv_news_item_header_image)
    ImageView ivNewsItemHeaderImage;

    @BindView(R.id.rl_news_detail)
    RelativeLayout mainRelativeLayout;

    @BindView(R.id.wb_news_detail)
    WebView webViewNewsItem;

    /**
     * The view is looked up in the host activity, which owns the title bar. If no arguments were
     * given, newsTitle stays null and the TextView shows empty text.
     */
    private void updateActivityTitle() {
        newsTitleView = (TextView) getActivity().findViewById(R.id.tv_news_title);
        newsTitleView.setText(newsTitle);
    }

    /**
     * onViewCreated dereferences presenter, so this injection has to have happened by then. The
     * cast assumes that the host supplies a NewsActivitySubcomponent.
     */
    @Override protected void initialize() {
        ((NewsActivitySubcomponent) getComponent(NewsActivitySubcomponent.class)).inject(this);
    }

    /**
     * A null base URL makes the WebView use about:blank as the page's base. When the page finishes
     * loading, onPageFinished calls onContentReady.
     */
    @Override public void showContent(final String s) {
        webViewNewsItem.setVerticalScrollBarEnabled(false);
        webViewNewsItem.setHorizontalScrollBarEnabled(false);
        webViewNewsItem.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        webViewNewsItem.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(final WebView webViewE, final String urlE) {
                onContentReady();
            }

            @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // links are opened outside the app
                try {
                    // Every navigation the page attempts is handed to an external ACTION_VIEW
                    // intent, and returning true keeps the WebView on the article. If no app can
                    // handle the link, the error is only logged.
                    final Intent siteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(siteIntent);
                } catch (final ActivityNotFoundException e) {
                    timber.log.Timber.e(e, "Error: %s", e.getMessage());
                }

                return true;
            }
        });
    }

    @Override protected ViewBoundPresenter getPresenter() {
        return presenter;
    }

    /**
     * A null source leaves the image view unloaded and without a click listener. Otherwise Picasso
     * loads the image, and a tap opens ZoomSharedActivity with the image view and the same URL.
     */
    @Override public void showHeaderImage(final String headerImageSrc) {
        if (headerImageSrc != null) {
            PicassoProvider.get(getContext()).load(headerImageSrc).into(ivNewsItemHeaderImage, null);
            ivNewsItemHeaderImage.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(final View view) {
                    ZoomSharedActivity.startWithUrl(getActivity(), ivNewsItemHeaderImage, headerImageSrc);
                }
            });
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_news_detail;
    }

    /**
     * Called from onPageFinished and also from the loader's progress callback. After one second on
     * a Handler of the calling thread, it reveals the layout and title only if the dialog is still
     * showing, so a cancelled or dismissed dialog leaves the content hidden. loadingDialog is
     * nulled on every run, so later runs change nothing.
     */
    @Override
    public void onContentReady() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    // This check covers a run after unbind has already cleared the bound views.
                    if (mainRelativeLayout != null) {
                        mainRelativeLayout.setVisibility(View.VISIBLE);
                        updateActivityTitle();
                    }
                }
                loadingDialog = null;
            }
        }, 1000L);
    }

    /**
     * popBackStack only leaves the detail screen if the transaction that added it was put on the
     * back stack.
     */
    @Override public void goBack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out. The button dismisses the
     * loading dialog, pops the back stack synchronously and then closes the dialog itself.
     */
    @Override public void showWrongProfileDialog() {
        new android.support.v7.app.AlertDialog.Builder(getActivity())
            .setCancelable(false)
            .setTitle(getResources().getString(R.string.news_wrong_profile_title))
            .setMessage(getResources().getString(R.string.news_wrong_profile_message))
            .setPositiveButton(R.string.news_wrong_profile_button, new DialogInterface.OnClickListener() {
                @Override public void onClick(final DialogInterface dialog, final int which) {
                    loadingDialog.dismiss();
                    getActivity().getSupportFragmentManager().popBackStackImmediate();
                    dialog.dismiss();
                }
            })
            .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, including when a tapped link opens another app; onResume then puts
        // the article title back.
        NewsActivity.setDetailOpen(false);
        if (newsTitleView != null) {
            newsTitleView.setText(getResources().getString(R.string.menu_item_news));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateActivityTitle();
    }

    @Override
    public void onDestroyView() {
        // Dismissing and nulling the dialog here means that a pending onContentReady task finds no
        // dialog and skips the view updates.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is shown before loading starts and is also the signal that onContentReady
        // checks. Cancelling it with Back clears detailOpen and pops the back stack, and touches
        // outside the dialog are ignored.
        loadingDialog = new ProgressDialog(getActivity(), R.style.CustomLoadingDialogTheme);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                NewsActivity.setDetailOpen(false);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        final Bundle extras = getArguments();
        // Without arguments nothing is loaded, and the dialog stays up until the user cancels it.
        if (extras != null) {
            newsTitle = extras.getString("NEWS_TITLE_SELECTED");
            newsUrl = extras.getString("NEWS_URL_SELECTED");
            // The URL becomes the content id and the title becomes the content name, and this is
            // logged before loading begins.
            Answers.getInstance().logContentView(
                new ContentViewEvent().putContentId(newsUrl).putContentName(newsTitle).putContentType("intranet news"));

            final NewsDetailPresenter detailPresenter = presenter;
            detailPresenter.repository.loadItem(newsUrl, new ResultCallback() {
                @Override public void onResult(final Object result) {
                    // A result that arrives while the presenter's view is null is dropped.
                    if (detailPresenter.view != null) {
                        // strip everything but the article body
                        Document doc = Jsoup.parse(result.toString());
                        // Scripts, images, header and footer, div.title and the comments section
                        // are dropped from the HTML meant for the WebView; the header image is
                        // shown separately.
                        doc.select("script").remove();
                        doc.select("img").remove();
                        doc.select("footer").remove();
                        doc.select("header").remove();
                        doc.select("div.title").remove();
                        doc.select("section[id=comments]").remove();
                        // Non-breaking-space entities become plain spaces in the serialized HTML,
                        // so "A&nbsp;B" becomes "A B".
                        final String s = doc.toString().replace("&nbsp;", " ");
                        // a login page instead of the article means the profile has no access
                        if (!s.contains("Login \u2013 Intranet Acme Holdings")) {
                            NewsDetailView host = detailPresenter.view;
                            // The raw result is parsed again because the cleaned document no
                            // longer contains images. The header source is the data-url-zoom
                            // attribute of the images in the first section with id content, or
                            // null when there is no such section.
                            Elements content = Jsoup.parse(result.toString()).select("section[id=content]");
                            host.showHeaderImage(!content.isEmpty() ? content.get(0).select("img").attr("data-url-zoom") : null);
                            detailPresenter.view.showContent(s);
                        } else {
                            detailPresenter.view.showWrongProfileDialog();
                        }
                    }
                }

                // A progress report closes the screen: the value is shown as a message, the
                // delayed dismissal is scheduled and the back stack is popped.
                @Override public void onProgress(final int progress) {
                    if (detailPresenter.view != null) {
                        detailPresenter.view.showMessage(progress);
                        detailPresenter.view.onContentReady();
                        detailPresenter.view.goBack();
                    }
                }
            });
        }
    }
}
