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

import com.d.a.a.k;
import com.ixsatec.vmzoomandshared.ZoomSharedActivity;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.NewsActivitySubcomponent;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.ui.base.BaseFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.news.news.adapter.PicassoProvider;

import org.jsoup.nodes.f;

/**
 * Shows one article in a WebView with the page header, footer, scripts and comments stripped out.
 * A loading dialog covers the content until the page finishes.
 */
public class NewsDetailFragment extends BaseFragment implements NewsDetailView {

    NewsDetailPresenter presenter;

    private ProgressDialog loadingDialog;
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
     * Needs the fragment to be attached to its activity. The title is null until the arguments
     * have been read in onViewCreated.
     */
    private void updateActivityTitle() {
        newsTitleView = (TextView) getActivity().findViewById(R.id.tv_news_title);
        newsTitleView.setText(newsTitle);
    }

    @Override protected void initialize() {
        ((NewsActivitySubcomponent) getComponent(NewsActivitySubcomponent.class)).inject(this);
    }

    @Override public void showContent(final String s) {
        webViewNewsItem.setVerticalScrollBarEnabled(false);
        webViewNewsItem.setHorizontalScrollBarEnabled(false);
        webViewNewsItem.loadData(s, "text/html; charset=utf-8", "UTF-8");
        webViewNewsItem.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(final WebView webViewE, final String urlE) {
                onContentReady();
            }

            // Returning true keeps the WebView from navigating. When no app can handle the link,
            // the error is logged and the tap does nothing.
            @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // links are opened outside the app
                try {
                    final Intent siteIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(siteIntent);
                } catch (final ActivityNotFoundException e) {
                    d.a.a_2.a(e, "Error: %s", e.getMessage());
                }

                return true;
            }
        });
    }

    @Override protected ViewBoundPresenter getPresenter() {
        return presenter;
    }

    @Override public void showHeaderImage(final String headerImageSrc) {
        // A null source means no content section was found. The header stays empty and gets no
        // click listener.
        if (headerImageSrc != null) {
            PicassoProvider.get(getContext()).a(headerImageSrc).a(ivNewsItemHeaderImage, null);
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

    @Override
    public void onContentReady() {
        // The reveal waits 1000 ms after the call. The layout and title are only revealed if the
        // dialog is still showing; if the user cancelled it, they stay hidden. loadingDialog is
        // cleared either way, so later calls do nothing.
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    if (mainRelativeLayout != null) {
                        mainRelativeLayout.setVisibility(View.VISIBLE);
                        updateActivityTitle();
                    }
                }
                loadingDialog = null;
            }
        }, 1000L);
    }

    @Override public void goBack() {
        getActivity().c().b();
    }

    @Override public void showWrongProfileDialog() {
        new android.support.v7.app.b_2.a_2(getActivity())
            .a()
            .a(getResources().getString(R.string.news_wrong_profile_title))
            .b(getResources().getString(R.string.news_wrong_profile_message))
            .a(R.string.news_wrong_profile_button, new DialogInterface.OnClickListener() {
                @Override public void onClick(final DialogInterface dialog, final int which) {
                    loadingDialog.dismiss();
                    getActivity().c().c();
                    dialog.dismiss();
                }
            })
            .c();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the detail screen clears the shared flag and puts back the generic news title.
        NewsActivity.setDetailOpen(false);
        if (newsTitleView != null) {
            newsTitleView.setText(getResources().getString(R.string.menu_item_news));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the article title when the user returns to this screen.
        updateActivityTitle();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog is shown before loading starts. Cancelling it with back leaves the detail
        // screen, and touches outside it are ignored.
        loadingDialog = new ProgressDialog(getActivity(), R.style.CustomLoadingDialogTheme);
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialog) {
                NewsActivity.setDetailOpen(false);
                getActivity().c().b();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();

        final Bundle extras = getArguments();
        // Without arguments nothing is loaded, and the dialog stays up until the user cancels it.
        if (extras != null) {
            newsTitle = extras.getString("NEWS_TITLE_SELECTED");
            newsUrl = extras.getString("NEWS_URL_SELECTED");
            com.d.a.a.a_2.c().a(
                new k().a(newsUrl).b(newsTitle).c("intranet news"));

            final NewsDetailPresenter detailPresenter = presenter;
            detailPresenter.repository.loadItem(newsUrl, new ResultCallback() {
                @Override public void onResult(final Object result) {
                    // A result that arrives while the presenter's host is null is dropped.
                    if (detailPresenter.host != null) {
                        // strip everything but the article body
                        f doc = org.a.a_2.a(result.toString());
                        // These removals change this parsed copy only. The header image is read
                        // later from a fresh parse, because img elements are removed here.
                        doc.b("script").c();
                        doc.b("img").c();
                        doc.b("footer").c();
                        doc.b("header").c();
                        doc.b("div.title").c();
                        doc.b("section[id=comments]").c();
                        final String s = doc.toString().replace("&nbsp;", " ");
                        // a login page instead of the article means the profile has no access
                        if (!s.contains("Login \u2013 Intranet Acme Holdings")) {
                            NewsDetailView host = detailPresenter.host;
                            // Only the first matching content section is used for the header
                            // image.
                            org.a.c.c_2 content = org.a.a_2.a(result.toString()).b("section[id=content]");
                            host.showHeaderImage(!content.isEmpty() ? content.get(0).b("img").a("data-url-zoom") : null);
                            detailPresenter.host.showContent(s);
                        } else {
                            detailPresenter.host.showWrongProfileDialog();
                        }
                    }
                }

                // Any progress callback is treated as a failure. It shows a message for the value,
                // schedules the dialog cleanup and then leaves the screen.
                @Override public void onProgress(final int progress) {
                    if (detailPresenter.host != null) {
                        detailPresenter.host.showMessage(progress);
                        detailPresenter.host.onContentReady();
                        detailPresenter.host.goBack();
                    }
                }
            });
        }
    }
}
