/*
 * Looks up the hours-list screen's views inside a source view, stores them in the activity's
 * fields and attaches click listeners that forward to activity methods. The constructor lets the
 * base class bind its views first, then binds everything here in one pass. unbind undoes the work:
 * it nulls the activity's fields, detaches every listener through the views kept in this class,
 * and then calls the base unbind. Calling unbind a second time throws.
 */
package com.calrebex.myvector.ui.gms.hour.list;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HoursListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private HoursListActivity target;

    /**
     * Kept apart from target.bActionModeRemove so unbind can still detach the listener after that
     * field is nulled; the other view fields below serve the same purpose.
     */
    private View viewActionModeRemove;

    private View viewFabAddItem;

    private View viewRecentItems;

    private View viewCloseMessage;

    private View viewMiniCalendar;

    /**
     * Every lookup is required. A missing id, or a view of the wrong type, throws during
     * construction, and the quoted string names the field or method in that error.
     */
    public HoursListActivity_ViewBinding(HoursListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.secondToolbar = Utils.findRequiredViewAsType(source, R.id.ly_toolbar, "field 'secondToolbar'", LinearLayout.class);
        // Views that have a click handler are first found as a plain View, then cast to the
        // field's type. The same view object therefore serves as both the field value and the
        // listener's host.
        View view = Utils.findRequiredView(source, R.id.b_action_mode_remove, "field 'bActionModeRemove' and method 'onRemoveButtonClicked'");
        target.bActionModeRemove = Utils.castView(view, R.id.b_action_mode_remove, "field 'bActionModeRemove'", ImageView.class);
        viewActionModeRemove = view;
        // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onRemoveButtonClicked();
            }
        });
        target.toolbarActionMode = Utils.findRequiredViewAsType(source, R.id.toolbar_action_mode, "field 'toolbarActionMode'", LinearLayout.class);
        target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'sectionTitle'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.mini_calendar_view, "field 'calendarView'", CompactCalendarView.class);
        view = Utils.findRequiredView(source, R.id.fab_add_item, "field 'fab' and method 'addItemButtonHasBeenClicked'");
        target.fab = Utils.castView(view, R.id.fab_add_item, "field 'fab'", FloatingActionButton.class);
        viewFabAddItem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                // The clicked view is passed on here, while the remove and recent-items handlers
                // take no arguments.
                target.addItemButtonHasBeenClicked(v);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_imputations_list, "field 'rvList'", RecyclerView.class);
        target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.rl_tutorial_message, "field 'tutorialLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_mini_calendar, "field 'imgMiniCalendar' and method 'miniCalendarButtonHasBeenClicked'");
        target.imgMiniCalendar = Utils.castView(view, R.id.img_mini_calendar, "field 'imgMiniCalendar'", ImageView.class);
        viewMiniCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.miniCalendarButtonHasBeenClicked(v);
            }
        });
        target.ivPdfIcon = Utils.findRequiredViewAsType(source, R.id.img_toolbar_pdf, "field 'ivPdfIcon'", ImageView.class);
        target.noItemsMessage = Utils.findRequiredViewAsType(source, R.id.no_items_text, "field 'noItemsMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.recent_items, "field 'lastItemsButton' and method 'onRecentItemsButtonHasBeenClicked'");
        target.lastItemsButton = Utils.castView(view, R.id.recent_items, "field 'lastItemsButton'", Button.class);
        viewRecentItems = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onRecentItemsButtonHasBeenClicked();
            }
        });
        target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'noItemsLayout'", LinearLayout.class);
        target.clImputationList = Utils.findRequiredViewAsType(source, R.id.cl_imputation_list, "field 'clImputationList'", CoordinatorLayout.class);
        target.pbMassiveLoading = Utils.findRequiredViewAsType(source, R.id.pb_massive_loading, "field 'pbMassiveLoading'", ProgressBar.class);
        // The close icon has no field on the activity. Only its listener is bound, so
        // viewCloseMessage is the only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_close_message, "method 'onCloseTutorialButtonHasBeenClicked'");
        viewCloseMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onCloseTutorialButtonHasBeenClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        HoursListActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.secondToolbar = null;
        target.bActionModeRemove = null;
        target.toolbarActionMode = null;
        target.sectionTitle = null;
        target.calendarView = null;
        target.fab = null;
        target.rvList = null;
        target.tutorialLayout = null;
        target.imgMiniCalendar = null;
        target.ivPdfIcon = null;
        target.noItemsMessage = null;
        target.lastItemsButton = null;
        target.noItemsLayout = null;
        target.clImputationList = null;
        target.pbMassiveLoading = null;

        // Listeners are detached through the kept views, since the activity fields that point to
        // the same views are already null at this step.
        viewActionModeRemove.setOnClickListener(null);
        viewActionModeRemove = null;
        viewFabAddItem.setOnClickListener(null);
        viewFabAddItem = null;
        viewMiniCalendar.setOnClickListener(null);
        viewMiniCalendar = null;
        viewRecentItems.setOnClickListener(null);
        viewRecentItems = null;
        viewCloseMessage.setOnClickListener(null);
        viewCloseMessage = null;

        // The base class clears its own bindings last, after this class has cleared its own.
        super.unbind();
    }
}
