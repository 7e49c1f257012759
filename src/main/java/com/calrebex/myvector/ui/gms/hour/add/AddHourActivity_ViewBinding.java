/*
 * Connects the add-hour screen's layout to AddHourActivity through ButterKnife. The constructor
 * looks up each required view by id and assigns it to the matching activity field. For ten of
 * those views it also attaches a listener that forwards clicks or spinner selections to activity
 * methods, debouncing the clicks. Those ten views are also kept in this binding's own fields, so
 * unbind can detach the listeners later. unbind may run once: it clears the activity fields and
 * listeners, then lets the base binding clean up.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

/**
 * Add hour view binding.
 */
public class AddHourActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The activity being bound; unbind sets it to null and checks for that null to reject a second
     * call.
     */
    private AddHourActivity target;

    /**
     * Each of these is the same View object stored in the matching activity field, kept so unbind
     * can remove its listener without going through the activity.
     */
    private View duplicateButtonView;
    private View actionButtonView;
    private View projectsView;
    private View workOrdersView;
    private View categoriesView;
    private View jiraCodesView;
    private View removeButtonView;
    private View saveButtonView;
    private View sendButtonView;
    private View jiraBrowserView;

    public AddHourActivity_ViewBinding(AddHourActivity target, View source) {
        // The base binding receives the same target and source before any of this class's lookups
        // run.
        super(target, source);

        this.target = target;

        // Reused for each view that needs both a typed field and a listener: the view is found
        // once, cast for the field, then wired.
        View view;
        // If R.id.toolbar is absent from source or is not a Toolbar, the lookup throws, and the
        // quoted description names the field in the message. Every lookup below behaves the same
        // way, so removing any of these ids from the layout makes binding fail when the screen is
        // created.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAddHourTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_hour_title, "field 'tvAddHourTitle'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // Lookup and cast are split here so the uncast View can be kept for listener cleanup; the
        // description names both the field and the method because both depend on this id.
        view = Utils.findRequiredView(source, R.id.iv_duplicate_button, "field 'ivDuplicateButton' and method 'onDuplicateButtonHasBeenClicked'");
        target.ivDuplicateButton = Utils.castView(view, R.id.iv_duplicate_button, "field 'ivDuplicateButton'", ImageView.class);
        duplicateButtonView = view;
        // The debouncing listener drops a click that follows another in quick succession, so a
        // double tap calls onDuplicateButtonHasBeenClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDuplicateButtonHasBeenClicked();
            }
        });
        // Both this toolbar icon and b_add_hour_send call onSendButtonClicked, so changing that
        // method affects both controls.
        view = Utils.findRequiredView(source, R.id.iv_action_button, "field 'ivActionButton' and method 'onSendButtonClicked'");
        target.ivActionButton = Utils.castView(view, R.id.iv_action_button, "field 'ivActionButton'", ImageView.class);
        actionButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendButtonClicked();
            }
        });
        target.etAddHourDateFrom = Utils.findRequiredViewAsType(source, R.id.et_add_hour_date_from, "field 'etAddHourDateFrom'", EditText.class);
        target.etAddHourDateTo = Utils.findRequiredViewAsType(source, R.id.et_add_hour_date_to, "field 'etAddHourDateTo'", EditText.class);
        // Only the selected position (p2) reaches the activity; the row view and row id are
        // discarded. Android also reports the spinner's initial selection, so
        // onProjectItemSelected can run without any user action.
        view = Utils.findRequiredView(source, R.id.s_add_hour_projects, "field 'sAddHourProjects' and method 'onProjectItemSelected'");
        target.sAddHourProjects = Utils.castView(view, R.id.s_add_hour_projects, "field 'sAddHourProjects'", Spinner.class);
        projectsView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onProjectItemSelected(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
                // Do nothing.
            }
        });
        // Same pattern as the projects spinner: the position alone is passed to
        // onWorkOrderItemSelected.
        view = Utils.findRequiredView(source, R.id.s_add_hour_work_orders, "field 'sAddHourWorkOrders' and method 'onWorkOrderItemSelected'");
        target.sAddHourWorkOrders = Utils.castView(view, R.id.s_add_hour_work_orders, "field 'sAddHourWorkOrders'", Spinner.class);
        workOrdersView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onWorkOrderItemSelected(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
                // Do nothing.
            }
        });
        // Position only, passed to onCategoriesItemSelected.
        view = Utils.findRequiredView(source, R.id.s_add_hour_categories, "field 'sAddHourCategories' and method 'onCategoriesItemSelected'");
        target.sAddHourCategories = Utils.castView(view, R.id.s_add_hour_categories, "field 'sAddHourCategories'", Spinner.class);
        categoriesView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onCategoriesItemSelected(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
                // Do nothing.
            }
        });
        // Position only, passed to onJiraCodeItemSelected.
        view = Utils.findRequiredView(source, R.id.s_add_hour_jira_code, "field 'sAddHourJiraCodes' and method 'onJiraCodeItemSelected'");
        target.sAddHourJiraCodes = Utils.castView(view, R.id.s_add_hour_jira_code, "field 'sAddHourJiraCodes'", Spinner.class);
        jiraCodesView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onJiraCodeItemSelected(p2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> p0) {
                // Do nothing.
            }
        });
        target.etAddHourHours = Utils.findRequiredViewAsType(source, R.id.et_add_hour_hours, "field 'etAddHourHours'", EditText.class);
        target.etAddHourExternalCode = Utils.findRequiredViewAsType(source, R.id.et_add_hour_external_code, "field 'etAddHourExternalCode'", EditText.class);
        target.etAddHourComment = Utils.findRequiredViewAsType(source, R.id.et_add_hour_comment, "field 'etAddHourComment'", EditText.class);
        // This view is cast to ImageView, so the layout element at b_add_hour_remove must be an
        // ImageView or the cast throws.
        view = Utils.findRequiredView(source, R.id.b_add_hour_remove, "field 'bAddHourRemove' and method 'onRemoveButtonClicked'");
        target.bAddHourRemove = Utils.castView(view, R.id.b_add_hour_remove, "field 'bAddHourRemove'", ImageView.class);
        removeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveButtonClicked();
            }
        });
        // The save and send buttons are distinct Button views with separate handlers.
        view = Utils.findRequiredView(source, R.id.b_add_hour_save, "field 'bAddHourSave' and method 'onSaveButtonClicked'");
        target.bAddHourSave = Utils.castView(view, R.id.b_add_hour_save, "field 'bAddHourSave'", Button.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.b_add_hour_send, "field 'bAddHourSend' and method 'onSendButtonClicked'");
        target.bAddHourSend = Utils.castView(view, R.id.b_add_hour_send, "field 'bAddHourSend'", Button.class);
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendButtonClicked();
            }
        });
        // Fields without listeners need no stored View, because unbind only has to null them.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        target.pbAddHour = Utils.findRequiredViewAsType(source, R.id.pb_add_hour, "field 'pbAddHour'", ProgressBar.class);
        target.tvHintProject = Utils.findRequiredViewAsType(source, R.id.tv_hint_project, "field 'tvHintProject'", TextView.class);
        target.tvHintWorkOrder = Utils.findRequiredViewAsType(source, R.id.tv_hint_work_order, "field 'tvHintWorkOrder'", TextView.class);
        target.tvHintCategory = Utils.findRequiredViewAsType(source, R.id.tv_hint_category, "field 'tvHintCategory'", TextView.class);
        target.tvHintJiraCode = Utils.findRequiredViewAsType(source, R.id.tv_hint_jira_code, "field 'tvHintJiraCode'", TextView.class);
        // Cast to ImageView; a click calls onJiraBrowserClicked.
        view = Utils.findRequiredView(source, R.id.iv_add_hour_jira_browser, "field 'ivJiraBrowser' and method 'onJiraBrowserClicked'");
        target.ivJiraBrowser = Utils.castView(view, R.id.iv_add_hour_jira_browser, "field 'ivJiraBrowser'", ImageView.class);
        jiraBrowserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJiraBrowserClicked();
            }
        });
        // The element at ll_add_hour_jira_code must be a RelativeLayout, or the lookup throws.
        target.layoutJiraCode = Utils.findRequiredViewAsType(source, R.id.ll_add_hour_jira_code, "field 'layoutJiraCode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The field is copied to a local before being nulled, so the rest of the method can still
        // reach the activity. A second call finds null and throws.
        AddHourActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields sees null rather than the old
        // views.
        target.toolbar = null;
        target.tvAddHourTitle = null;
        target.appbar = null;
        target.ivDuplicateButton = null;
        target.ivActionButton = null;
        target.etAddHourDateFrom = null;
        target.etAddHourDateTo = null;
        target.sAddHourProjects = null;
        target.sAddHourWorkOrders = null;
        target.sAddHourCategories = null;
        target.sAddHourJiraCodes = null;
        target.etAddHourHours = null;
        target.etAddHourExternalCode = null;
        target.etAddHourComment = null;
        target.bAddHourRemove = null;
        target.bAddHourSave = null;
        target.bAddHourSend = null;
        target.container = null;
        target.pbAddHour = null;
        target.tvHintProject = null;
        target.tvHintWorkOrder = null;
        target.tvHintCategory = null;
        target.tvHintJiraCode = null;
        target.ivJiraBrowser = null;
        target.layoutJiraCode = null;

        // Every listener captured the activity in its doClick or onItemSelected, so removing the
        // listeners drops the views' references back to the activity. Each stored View is then
        // nulled.
        duplicateButtonView.setOnClickListener(null);
        duplicateButtonView = null;
        actionButtonView.setOnClickListener(null);
        actionButtonView = null;
        ((AdapterView<?>) projectsView).setOnItemSelectedListener(null);
        projectsView = null;
        ((AdapterView<?>) workOrdersView).setOnItemSelectedListener(null);
        workOrdersView = null;
        ((AdapterView<?>) categoriesView).setOnItemSelectedListener(null);
        categoriesView = null;
        ((AdapterView<?>) jiraCodesView).setOnItemSelectedListener(null);
        jiraCodesView = null;
        removeButtonView.setOnClickListener(null);
        removeButtonView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
        jiraBrowserView.setOnClickListener(null);
        jiraBrowserView = null;

        // The base binding's own cleanup runs last, after this class has cleared its fields and
        // listeners.
        super.unbind();
    }
}
