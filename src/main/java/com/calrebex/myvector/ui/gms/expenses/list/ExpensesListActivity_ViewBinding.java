/*
 * Connects the expenses list screen's layout to its activity: the constructor looks up each
 * required view by id in the source view, casts it into the matching field of the target, and
 * attaches debounced click listeners that forward to the target's handler methods. References to
 * each clicked view are kept in this binding so that unbind can later detach the listeners. The
 * base binding is built first and cleared last, and unbind may run only once after construction.
 */
package com.calrebex.myvector.ui.gms.expenses.list;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class ExpensesListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind, which is also how
   * a second unbind is detected.
   */
  private ExpensesListActivity target;

  /**
   * Each of these six views is kept only to remove its click listener in unbind; three of them
   * (mini calendar, PDF, close message) have no field on the activity and are reached only through
   * here.
   */
  private View removeExpensesView;

  private View addItemView;

  private View recentItemsView;

  private View miniCalendarView;

  private View toolbarPdfView;

  private View closeMessageView;

  public ExpensesListActivity_ViewBinding(final ExpensesListActivity target, View source) {
    // The base binding runs first, so the fields it handles are set before this class binds the
    // list screen's own views.
    super(target, source);

    this.target = target;

    // Reused for every view that gets a click listener, whether or not it also fills a field.
    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.clImputationList = Utils.findRequiredViewAsType(source, R.id.cl_imputation_list, "field 'clImputationList'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.secondToolbar = Utils.findRequiredViewAsType(source, R.id.ly_toolbar, "field 'secondToolbar'", LinearLayout.class);
    // The view is looked up once, cast into the field, and that same instance gets the listener,
    // so the field and the clicked view are one object.
    view = Utils.findRequiredView(source, R.id.b_action_mode_remove, "field 'bActionModeRemove' and method 'onRemoveExpensesButtonClicked'");
    target.bActionModeRemove = Utils.castView(view, R.id.b_action_mode_remove, "field 'bActionModeRemove'", ImageView.class);
    removeExpensesView = view;
    // Debounced listeners drop a click that arrives while an earlier one is still pending, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onRemoveExpensesButtonClicked();
      }
    });
    target.toolbarActionMode = Utils.findRequiredViewAsType(source, R.id.toolbar_action_mode, "field 'toolbarActionMode'", LinearLayout.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'sectionTitle'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.mini_calendar_view, "field 'calendarView'", CompactCalendarView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_imputations_list, "field 'rvList'", RecyclerView.class);
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.rl_tutorial_message, "field 'tutorialLayout'", RelativeLayout.class);
    // This handler and the mini calendar one receive the clicked view; the other handlers take no
    // arguments.
    view = Utils.findRequiredView(source, R.id.fab_add_item, "field 'fab' and method 'addItemButtonHasBeenClicked'");
    target.fab = Utils.castView(view, R.id.fab_add_item, "field 'fab'", FloatingActionButton.class);
    addItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.addItemButtonHasBeenClicked(v);
      }
    });
    target.pbMassiveLoading = Utils.findRequiredViewAsType(source, R.id.pb_massive_loading, "field 'pbMassiveLoading'", ProgressBar.class);
    target.noItemsLayout = Utils.findRequiredViewAsType(source, R.id.no_items, "field 'noItemsLayout'", LinearLayout.class);
    target.noItemsMessage = Utils.findRequiredViewAsType(source, R.id.no_items_text, "field 'noItemsMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recent_items, "field 'lastItemsButton' and method 'onRecentItemsButtonHasBeenClicked'");
    target.lastItemsButton = Utils.castView(view, R.id.recent_items, "field 'lastItemsButton'", Button.class);
    recentItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onRecentItemsButtonHasBeenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mini_calendar, "method 'miniCalendarButtonHasBeenClicked'");
    miniCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.miniCalendarButtonHasBeenClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_pdf, "method 'buildPdfReportButtonHasBeenClicked'");
    toolbarPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.buildPdfReportButtonHasBeenClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_message, "method 'onCloseTutorialButtonHasBeenClicked'");
    closeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onCloseTutorialButtonHasBeenClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    // Copying the field to a local lets the method clear this.target before nulling the activity's
    // fields; a second call sees null and throws.
    ExpensesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clImputationList = null;
    target.toolbar = null;
    target.secondToolbar = null;
    target.bActionModeRemove = null;
    target.toolbarActionMode = null;
    target.sectionTitle = null;
    target.calendarView = null;
    target.rvList = null;
    target.tutorialLayout = null;
    target.fab = null;
    target.pbMassiveLoading = null;
    target.noItemsLayout = null;
    target.noItemsMessage = null;
    target.lastItemsButton = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity after unbinding.
    removeExpensesView.setOnClickListener(null);
    removeExpensesView = null;
    addItemView.setOnClickListener(null);
    addItemView = null;
    recentItemsView.setOnClickListener(null);
    recentItemsView = null;
    miniCalendarView.setOnClickListener(null);
    miniCalendarView = null;
    toolbarPdfView.setOnClickListener(null);
    toolbarPdfView = null;
    closeMessageView.setOnClickListener(null);
    closeMessageView = null;

    // The base binding is cleared last, mirroring the constructor where it was set up first.
    super.unbind();
  }
}
