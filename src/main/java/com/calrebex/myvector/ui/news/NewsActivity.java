/*
 * Hosts the news list. initViews builds the news injector from the application's component and a
 * module wrapping this activity, and that injection sets presenter. onCreate installs the toolbar,
 * listens to app bar offsets and places newsFragment in the container. The static detailOpen flag
 * is shared with the detail fragment, which clears it on pause or cancel, and onCreate resets it
 * as well. As the app bar moves, the title TextView switches between wrapped text and single-line
 * ellipsized text, and scrollState remembers the last extreme so each switch happens once per
 * transition.
 */
package com.calrebex.myvector.ui.news;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.NewsComponent;
import com.calrebex.myvector.di.NewsActivitySubcomponent;
import com.calrebex.myvector.di.module.NewsActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.news.news.NewsFragment;

public class NewsActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, NewsView {

    public static String EXTRA_URL_KEY = "URL_TO_LOAD";
    /**
     * Static, so one value is shared by every instance and by the detail fragment, and it outlives
     * a recreated activity.
     */
    private static boolean detailOpen = false;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_news_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.appbar)
    AppBarLayout barLayout;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    NewsPresenter presenter;
    private NewsActivitySubcomponent component;
    NewsFragment newsFragment = new NewsFragment();
    /**
     * Starts as IDLE so that the first fully expanded or fully collapsed offset always applies its
     * title mode.
     */
    private int scrollState = ScrollState.IDLE;

    public static void setDetailOpen(boolean bool) {
        detailOpen = bool;
    }

    public static boolean isDetailOpen() {
        return detailOpen;
    }

    @Override protected void initViews() {
        // Builds the injector by hand; both dependencies are required
        NewsComponent.Builder builder = NewsComponent.builder();
        builder.appComponent = dagger.internal.Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.newsModule = dagger.internal.Preconditions.checkNotNull(new NewsActivityModule(this));
        if (builder.newsModule == null) {
            throw new IllegalStateException(NewsActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new NewsComponent(builder, (byte) 0);
        // Injection sets presenter; createPresenter returns that field, so it yields null if
        // called before this runs.
        component.inject(this);
    }

    @Override protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override public Object getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran first; the up
        // arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        barLayout.addOnOffsetChangedListener(this);
        setDetailOpen(false);
        // replace swaps out any fragment already in the container, including one the system
        // restored, for this activity's own newsFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_news_container, newsFragment).commit();
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and approaches minus getTotalScrollRange
     * as it collapses: with a range of 200, offsets 0, -120 and -200 give EXPANDED, IDLE and
     * COLLAPSED. Between the extremes the title keeps the line mode it last got.
     */
    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            // expanded
            if (scrollState != ScrollState.EXPANDED) {
                tvNewsTitle.setSingleLine(false);
            }
            scrollState = ScrollState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            // collapsed
            if (scrollState != ScrollState.COLLAPSED) {
                tvNewsTitle.setSingleLine(true);
                tvNewsTitle.setEllipsize(TextUtils.TruncateAt.END);
            }
            scrollState = ScrollState.COLLAPSED;
        } else {
            // idle
            scrollState = ScrollState.IDLE;
        }
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();

        switch (id) {
            // The toolbar's up arrow acts like Back and consumes the event; other items go to the
            // base handler.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static final class ScrollState {
        public static final int EXPANDED = 1;
        public static final int COLLAPSED = 2;
        public static final int IDLE = 3;
        private static final int[] VALUES = {EXPANDED, COLLAPSED, IDLE};

        protected ScrollState() {
        }
    }
}
