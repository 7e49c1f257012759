/*
 * Lists the offering sections in a RecyclerView and opens a news fragment for the section the user
 * taps. The host activity is kept as the interaction listener in onAttach, and the presenter is
 * injected in initialize through the activity's subcomponent. onViewCreated builds the adapter,
 * shows a cancelable loading dialog and submits the presenter's sections use case. Results return
 * through the presenter's view reference to showSections or showMessage; both paths end in
 * hideProgress, which dismisses the dialog one second later. A static visibility flag on the host
 * activity stops a tap from stacking a second news fragment.
 */
package com.calrebex.myvector.ui.offering.menu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.calrebex.myvector.R;
import com.calrebex.myvector.di.OfferingActivitySubcomponent;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.model.project.ItemList;
import com.calrebex.myvector.model.project.ProjectTag;
import com.calrebex.myvector.ui.base.BaseFragment;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.offering.OfferingActivity;
import com.calrebex.myvector.ui.offering.menu.adapter.OfferingMenuAdapter;
import com.calrebex.myvector.ui.offering.menu.adapter.OfferingMenuItemListener;
import com.calrebex.myvector.ui.offering.news.OfferingNewsFragment;

import java.util.List;

/**
 * OfferingMenuFragment
 * Fragment where the initial menu is shown.
 */
public class OfferingMenuFragment extends BaseFragment
        implements OfferingMenuItemListener, OfferingMenuView {

    @BindView(R.id.rv_offering_menu)
    RecyclerView rvOfferingMenu;

    // Used to communicate with the activity
    OnMenuInteractionListener listener;
    /**
     * Public so the host can reach the news fragment added by the last accepted tap; null until
     * then.
     */
    public OfferingNewsFragment newsFragment;

    // Instance of the menu presenter
    OfferingMenuPresenter presenter;

    // Instance of the adapter
    private OfferingMenuAdapter adapter;

    // Progress dialog
    private ProgressDialog progressDialog;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_offering_menu;
    }

    @Override
    protected final ViewBoundPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected final void initialize() {
        // The host activity must provide an OfferingActivitySubcomponent; injection fills
        // presenter, which getPresenter and onViewCreated read.
        OfferingActivitySubcomponent subcomponent =
                (OfferingActivitySubcomponent) getComponent(OfferingActivitySubcomponent.class);
        subcomponent.inject(this);
    }

    /**
     * Implementation of the {@link OfferingMenuItemListener}
     * @param offeringSection selected section
     */
    @Override
    public final void onItemClick(ProjectTag offeringSection) {

        // Check if the news is already opended
        if (!OfferingActivity.getOfferingsVisible()) {
            // The flag is set before the transaction, so further taps are ignored until it is
            // cleared again.
            OfferingActivity.setOfferingsVisible(true);

            final Bundle data = new Bundle();
            // A null section still opens the news fragment, only with empty arguments.
            if (null != offeringSection) {
                data.putInt("OFFERING_SECTION_ID", offeringSection.objectId);
                data.putString("OFFERING_SECTION_TITLE", offeringSection.title);
                data.putInt("OFFERING_SECTION_COLOR", offeringSection.color());
            }

            newsFragment = new OfferingNewsFragment();
            newsFragment.setArguments(data);
            // The fragment is added rather than replaced and put on the back stack, so back
            // removes the news fragment and shows this menu again.
            getFragmentManager().beginTransaction()
                    .add(R.id.fl_offering_container, newsFragment)
                    .addToBackStack(null)
                    .commit();

            // Notify to the activity
            listener.openNews();
        }

    }

    @Override
    public final void showSections(ItemList projectTagList) {
        // Replace the adapter items with the loaded sections
        List<ProjectTag> items = projectTagList.items;
        // The adapter's own list is cleared and refilled in place; an empty result leaves the menu
        // empty but still hides the dialog.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        hideProgress();
    }

    /**
     * Used to communicate with the activity.
     */
    public interface OnMenuInteractionListener {
        void openNews();
    }

    /**
     * Called when a fragment is first attached to its context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = null;
        // A context that is not an Activity leaves activity null; the cast of null then succeeds
        // and listener stays null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        try {
            listener = (OnMenuInteractionListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message that names the activity lacking the interface.
            throw new ClassCastException(activity.toString()
                    + " must implement OnMenuItemSelectedListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set the adapter
        adapter = new OfferingMenuAdapter(this, getContext());
        rvOfferingMenu.setAdapter(adapter);

        // Linear layout
        final LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity());
        rvOfferingMenu.setLayoutManager(linearLayoutManager);

        // Loading indicator
        progressDialog = new ProgressDialog(getActivity(), R.style.CustomLoadingDialogTheme);
        // Cancelling finishes the whole activity, not only the dialog; outside touches are
        // ignored, so this takes a back press.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getActivity().finish();
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Get the sections
        final OfferingMenuPresenter presenter = this.presenter;
        presenter.sectionsUseCase.submit(new ResultCallback() {
            @Override
            public void onProgress(int message) {
                // Both callbacks go through presenter.view and do nothing while it is null, so
                // results arriving then are dropped.
                if (presenter.view != null) {
                    presenter.view.showMessage(message);
                    // A progress message is shown and the loading dialog is hidden, so the user is
                    // not left waiting behind it.
                    presenter.view.hideProgress();
                }
            }

            @Override
            public void onResult(Object result) {
                if (presenter.view != null) {
                    presenter.view.showSections((ItemList) result);
                }
            }
        });
    }

    @Override
    public final void hideProgress() {
        // Hide progress dialog
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The field is nulled so a later pending run or call finds nothing to dismiss.
                progressDialog = null;
            }
        }, 1000);
    }

}
