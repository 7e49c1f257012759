/*
 * Shows a two-column grid of news articles scraped from an HTML page. On view creation the
 * fragment builds a NewsAdapter, shows a cancelable loading dialog and asks the injected
 * presenter's use case for the page. The result callback parses the page with Jsoup into Option
 * records (key = title, label = image URL, value = link), stores them in the presenter's list and
 * passes them back through showNews. Tapping an item opens a NewsDetailFragment on top of the
 * grid, guarded by a static detail-open flag on NewsActivity. The loading dialog closes one second
 * after data arrives, or at view teardown.
 */
package com.calrebex.myvector.ui.news.news;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calrebex.myvector.R;
import com.calrebex.myvector.di.NewsActivitySubcomponent;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.model2.Option;
import com.calrebex.myvector.ui.base.BaseFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.news.NewsActivity;
import com.calrebex.myvector.ui.news.detail.NewsDetailFragment;
import com.calrebex.myvector.ui.news.news.adapter.NewsAdapter;
import com.calrebex.myvector.ui.news.news.adapter.OnNewsClickListener;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.List;

import javax.inject.Inject;

public class NewsFragment extends BaseFragment implements View.OnTouchListener, OnNewsClickListener, NewsView {

    /**
     * Set to null once dismissed by hideProgress or onDestroyView, so both check it before
     * dismissing.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.mainGridLayout) RelativeLayout gridLayout;
    @BindView(R.id.rv_news) RecyclerView rvNews;

    @Inject NewsPresenter presenter;

    NewsAdapter adapter;
    /**
     * Column count read back from the layout manager, so the header cell can span the full row.
     */
    private int spanCount;

    @Override protected final void initialize() {
        ((NewsActivitySubcomponent) getComponent(NewsActivitySubcomponent.class)).inject(this);
    }

    @Override protected final int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override protected final ViewBoundPresenter getPresenter() {
        return presenter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment serves as both the adapter's NewsView and its click listener; headerMode 1
        // makes position 0 a header cell.
        adapter = new NewsAdapter(this, getContext(), this);
        adapter.headerMode = 1;
        rvNews.setAdapter(adapter);

        rvNews.setLayoutManager(new GridLayoutManager(getContext(), 2));
        GridLayoutManager layoutManager = (GridLayoutManager) rvNews.getLayoutManager();
        spanCount = layoutManager.getSpanCount();
        // With spanCount 2, position 0 (view type 0) takes both columns and every other position
        // takes one, so items 1 and 2 share the second row, 3 and 4 the third, and so on.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(final int position) {
                return adapter.getItemViewType(position) == 0 ? spanCount : 1;
            }
        });

        rvNews.setHasFixedSize(true);

        progressDialog = new ProgressDialog(getActivity(), R.style.CustomLoadingDialogTheme);
        progressDialog.setCancelable(true);
        // Cancelling the dialog, for example with back, leaves the whole activity and first resets
        // the detail flag.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override public void onCancel(final DialogInterface dialog) {
                NewsActivity.setDetailOpen(false);
                getActivity().finish();
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The callback reads the presenter's view at every call and does nothing while it is null,
        // so a result that arrives after the view is detached is dropped.
        final NewsPresenter newsPresenter = presenter;
        newsPresenter.useCase.handle(new ResultCallback() {
            // The progress value goes to showMessage, and the dialog is then scheduled to close.
            @Override public void onProgress(int progress) {
                if (newsPresenter.view != null) {
                    newsPresenter.view.showMessage(progress);
                    newsPresenter.view.hideProgress();
                }
            }

            @Override public void onResult(Object result) {
                if (newsPresenter.view != null) {
                    NewsView newsView = newsPresenter.view;
                    String html = result.toString();
                    // Clearing here means each result replaces the earlier parse in the
                    // presenter's list; the adapter's own list is appended to in showNews.
                    newsPresenter.articles.clear();
                    Document document = Jsoup.parse(html);
                    // Each news post box holds the title, image and link of one article
                    Elements posts = document.select("div[class=ivp-box-post]");
                    document.outputSettings().charset("UTF-8");
                    // For each post, the combined text of its h3 elements becomes the key, the src
                    // of the first img becomes the label and the href of the first link becomes
                    // the value; Jsoup yields empty strings when these are absent.
                    for (int i = 0; i < posts.size(); i++) {
                        Option article = new Option();
                        article.key = posts.get(i).select("h3").text();
                        article.label = posts.get(i).select("img").attr("src");
                        article.value = posts.get(i).select("a").attr("href");
                        newsPresenter.articles.add(article);
                    }
                    newsView.showNews(newsPresenter.articles);
                }
            }
        });
    }

    /**
     * Appends the articles to the adapter's list, redraws the whole grid and then schedules the
     * dialog's dismissal.
     */
    @Override
    public void showNews(List<Option> articles) {
        adapter.source.addAll(articles);
        adapter.notifyDataSetChanged();
        hideProgress();
    }

    /**
     * The static flag allows one detail screen at a time; it is set before the transaction, and
     * the cancel listener above clears it. With a null item the detail fragment gets an empty
     * bundle. The detail is added over the grid rather than replacing it, and the back stack entry
     * lets back return to the grid.
     */
    @Override
    public void onNewsClick(Option item) {
        if (!NewsActivity.isDetailOpen()) {
            NewsActivity.setDetailOpen(true);
            Bundle bundle = new Bundle();
            if (item != null) {
                bundle.putString("NEWS_URL_SELECTED", item.value);
                bundle.putString("NEWS_IMAGE_SELECTED", item.label);
                bundle.putString("NEWS_TITLE_SELECTED", item.key);
            }
            NewsDetailFragment newsDetailFragment = new NewsDetailFragment();
            newsDetailFragment.setArguments(bundle);
            getFragmentManager().beginTransaction()
                .add(R.id.fl_news_container, newsDetailFragment)
                .addToBackStack(null)
                .commit();
        }
    }

    /**
     * The dismissal is posted to this thread's Looper with a one-second delay, and the field is
     * nulled afterwards, so a later call or onDestroyView finds nothing to dismiss.
     */
    @Override public void hideProgress() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        }, 1000L);
    }

    /**
     * Closes a dialog that is still showing before the base class tears down the view.
     */
    @Override public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroyView();
    }
}
