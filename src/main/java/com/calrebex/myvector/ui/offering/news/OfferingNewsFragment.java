/*
 * Shows the posts of one offering section in a two-column grid and opens a detail screen when a
 * post is tapped. onViewCreated reads the section id, title and color from the arguments, tints
 * the host's toolbar, sets up the adapter and grid, shows a loading dialog and asks the injected
 * presenter for page 1. The presenter answers through showNews, which appends posts and hides the
 * dialog, and loadPage requests later pages for the same section. The host activity must implement
 * OnNewsItemSelectedListener and is told each time a detail screen opens.
 */
package com.calrebex.myvector.ui.offering.news;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.OfferingActivitySubcomponent;
import com.calrebex.myvector.model.Post;
import com.calrebex.myvector.ui.base.BaseFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.offering.OfferingActivity;
import com.calrebex.myvector.ui.offering.detail.OfferingDetailFragment;
import com.calrebex.myvector.ui.offering.news.adapter.OfferingNewsAdapter;
import com.calrebex.myvector.ui.offering.news.adapter.OnPostClickListener;

import java.util.List;

public class OfferingNewsFragment
extends BaseFragment
implements View.OnTouchListener,
OnPostClickListener,
NewsPageListener {
    private OfferingNewsAdapter adapter;
    public OfferingDetailFragment detailFragment;
    @BindView(R.id.mainGridLayout)
    RelativeLayout gridLayout;
    OnNewsItemSelectedListener listener;
    private ProgressDialog loadingDialog;
    OfferingNewsPresenter presenter;
    @BindView(R.id.rv_offering_news)
    RecyclerView recycler;
    private int sectionColor;
    private int sectionId;
    private String sectionTitle;
    private int spanCount;

    @Override
    protected final void initialize() {
        ((OfferingActivitySubcomponent)this.getComponent(OfferingActivitySubcomponent.class)).inject(this);
    }

    @Override
    public final void loadPage(int page) {
        // Loads the page that the list asks for when its last post shows.
        this.presenter.loadNews(this.sectionId, page);
    }

    @Override
    public final void onPostClick(Post post) {
        // The activity-wide flag blocks a second detail screen while one is already open, so quick
        // repeated taps add only one.
        if (!OfferingActivity.getNewsVisible()) {
            OfferingActivity.setNewsVisible(true);
            Bundle bundle = new Bundle();
            // With a null post the bundle stays empty, yet the detail screen still opens.
            if (post != null) {
                // The post travels as Gson JSON text, along with the section color and title.
                String json = new Gson().toJson(post);
                bundle.putString("OFFERING_POST_SELECTED", json);
                bundle.putInt("OFFERING_SECTION_COLOR", this.sectionColor);
                bundle.putString("OFFERING_SECTION_TITLE", this.sectionTitle);
            }
            this.detailFragment = new OfferingDetailFragment();
            this.detailFragment.setArguments(bundle);
            // Added over the container and put on the back stack, so the back button removes the
            // detail screen and returns to this grid.
            this.getFragmentManager().beginTransaction().add(R.id.fl_offering_container, this.detailFragment).addToBackStack(null).commit();
            this.listener.onDetailOpened();
        }
    }

    @Override
    public final void showNews(List<Post> list) {
        this.hideLoading();
        // Each page is appended after the ones already shown.
        this.adapter.items.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    protected final ViewBoundPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_offering_news;
    }

    @Override
    public final void hideLoading() {
        // The loading dialog is dismissed after a short delay
        new Handler().postDelayed(new Runnable(){

            @Override
            public final void run() {
                // This runs 1000 ms after the call, when the dialog may be gone or already
                // dismissed, hence the checks; the field is cleared either way so later calls do
                // nothing.
                if (OfferingNewsFragment.this.loadingDialog != null && OfferingNewsFragment.this.loadingDialog.isShowing()) {
                    OfferingNewsFragment.this.loadingDialog.dismiss();
                }
                OfferingNewsFragment.this.loadingDialog = null;
            }
        }, 1000);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity)context;
        }
        // The cast fails when the host does not implement OnNewsItemSelectedListener, and the
        // error is rethrown naming the host.
        try {
            this.listener = (OnNewsItemSelectedListener)activity;
            return;
        }
        catch (ClassCastException classCastException) {
            throw new ClassCastException(activity.toString() + " must implement OnNewsItemSelectedListener");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // On leaving, the shared toolbar goes back to the commercial title and the blue tab color,
        // undoing what onViewCreated set.
        OfferingActivity.setOfferingsVisible(false);
        TextView textView = (TextView)this.getActivity().findViewById(R.id.tv_section_title);
        LinearLayout linearLayout = (LinearLayout)this.getActivity().findViewById(R.id.ly_news_toolbar);
        textView.setText(this.getResources().getString(R.string.offering_commercial_tittle));
        linearLayout.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.tab_blue_vector));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // Missing keys give 0 or null here, and a fragment with no arguments at all throws on this
        // line.
        this.sectionId = arguments.getInt("OFFERING_SECTION_ID");
        this.sectionTitle = arguments.getString("OFFERING_SECTION_TITLE");
        this.sectionColor = arguments.getInt("OFFERING_SECTION_COLOR");
        ((LinearLayout)this.getActivity().findViewById(R.id.ly_news_toolbar)).setBackgroundColor(this.sectionColor);
        this.adapter = new OfferingNewsAdapter(this, this.getContext(), this);
        this.adapter.viewMode = 0;
        this.recycler.setAdapter(this.adapter);
        this.recycler.setLayoutManager(new GridLayoutManager(this.getContext(), 2));
        GridLayoutManager layoutManager = (GridLayoutManager)this.recycler.getLayoutManager();
        // Read back from the manager, so spanCount is 2 here.
        this.spanCount = layoutManager.getSpanCount();
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){

            @Override
            public final int getSpanSize(int position) {
                // Items of view type 0 take the whole row
                if (OfferingNewsFragment.this.adapter.getItemViewType(position) == 0) {
                    // With 2 spans, a type 0 item fills both columns alone, while other items take
                    // one span each, so two of them share a row.
                    return OfferingNewsFragment.this.spanCount;
                }
                return 1;
            }
        });
        this.recycler.setHasFixedSize(true);
        ((TextView)this.getActivity().findViewById(R.id.tv_section_title)).setText(this.sectionTitle);
        this.loadingDialog = new ProgressDialog(this.getActivity(), R.style.CustomLoadingDialogTheme);
        // Back cancels the dialog and pops the back stack, leaving this screen, while touches
        // outside do not cancel it.
        this.loadingDialog.setCancelable(true);
        this.loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener(){

            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                OfferingNewsFragment.this.getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.loadingDialog.show();
        // Paging starts at 1, and later pages come through loadPage.
        this.presenter.loadNews(this.sectionId, 1);
    }

    /**
     * Implemented by the host activity; onDetailOpened runs right after the detail transaction is
     * committed.
     */
    public static interface OnNewsItemSelectedListener {
        public void onDetailOpened();
    }

}
