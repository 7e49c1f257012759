/*
 * Binds the add-expense screen's views to AddExpenseActivity fields and routes their events to its
 * handler methods. The constructor first lets BaseActivity_ViewBinding bind its fields, then looks
 * up each view here. It attaches debounced click listeners to the buttons and item-selection
 * listeners to the four spinners. Every view that gets a listener is also kept in a private field,
 * because unbind nulls the activity's fields before it detaches those listeners and then hands
 * over to the base unbind.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class AddExpenseActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks a binding that has already been released.
   */
  private AddExpenseActivity target;

  /**
   * Views holding listeners, kept so unbind can still reach them after the activity's matching
   * fields are set to null.
   */
  private View duplicateButtonView;
  private View actionButtonView;
  private View workOrdersSpinnerView;
  private View projectsSpinnerView;
  private View categoriesSpinnerView;
  private View currenciesSpinnerView;
  private View pickImageFabView;
  private View removeButtonView;
  private View saveButtonView;
  private View sendButtonView;

  /**
   * source is the root searched for every id, so each required view below must exist inside it or
   * construction throws.
   */
  public AddExpenseActivity_ViewBinding(AddExpenseActivity target, View source) {
    // Java requires super to run first, so whatever the base binding sets up is in place before
    // these fields are assigned.
    super(target, source);

    this.target = target;

    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Views with listeners are found as a plain View first, so the same reference can be cast into
    // the field, saved and given its listener. The description names both field and method for the
    // error thrown when the id is missing.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_duplicate_button, "field 'ivDuplicateButton' and method 'onDuplicateButtonHasBeenClicked'");
    target.ivDuplicateButton = Utils.castView(view, R.id.iv_duplicate_button, "field 'ivDuplicateButton'", ImageView.class);
    duplicateButtonView = view;
    // DebouncingOnClickListener drops any click, on this or another debounced view, that arrives
    // before its re-enable posted to the main thread has run, so a double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuplicateButtonHasBeenClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // This header action button and the send button further down both call onSendButtonClicked, so
    // changing that handler changes both paths.
    view = Utils.findRequiredView(source, R.id.iv_action_button, "field 'ivActionButton' and method 'onSendButtonClicked'");
    target.ivActionButton = Utils.castView(view, R.id.iv_action_button, "field 'ivActionButton'", ImageView.class);
    actionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.s_add_expense_work_orders, "field 'sAddExpenseWorkOrders' and method 'onWorkOrderItemSelected'");
    target.sAddExpenseWorkOrders = Utils.castView(view, R.id.s_add_expense_work_orders, "field 'sAddExpenseWorkOrders'", Spinner.class);
    workOrdersSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onWorkOrderItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Projects, categories and currencies follow the same pattern, each calling its own handler
    // with the position only.
    view = Utils.findRequiredView(source, R.id.s_add_expense_projects, "field 'sAddExpenseProjects' and method 'onProjectItemSelected'");
    target.sAddExpenseProjects = Utils.castView(view, R.id.s_add_expense_projects, "field 'sAddExpenseProjects'", Spinner.class);
    projectsSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onProjectItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.s_add_expense_categories, "field 'sAddExpenseCategories' and method 'onExpenseCategoryItemSelected'");
    target.sAddExpenseCategories = Utils.castView(view, R.id.s_add_expense_categories, "field 'sAddExpenseCategories'", Spinner.class);
    categoriesSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onExpenseCategoryItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.s_add_expense_currencies, "field 'sAddExpenseCurrencies' and method 'onCurrencyItemSelected'");
    target.sAddExpenseCurrencies = Utils.castView(view, R.id.s_add_expense_currencies, "field 'sAddExpenseCurrencies'", Spinner.class);
    currenciesSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onCurrencyItemSelected(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Views without listeners are looked up and cast in one step and need no saved reference.
    target.ivAddExpenseHeader = Utils.findRequiredViewAsType(source, R.id.iv_add_expense_header, "field 'ivAddExpenseHeader'", ImageView.class);
    target.etAddExpenseDateFrom = Utils.findRequiredViewAsType(source, R.id.et_add_expense_date_from, "field 'etAddExpenseDateFrom'", EditText.class);
    target.etAddExpenseDateTo = Utils.findRequiredViewAsType(source, R.id.et_add_expense_date_to, "field 'etAddExpenseDateTo'", EditText.class);
    target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'tvSectionTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_pick_image_expense, "field 'fabPickImageExpense' and method 'onCameraFabClicked'");
    target.fabPickImageExpense = Utils.castView(view, R.id.fab_pick_image_expense, "field 'fabPickImageExpense'", FloatingActionButton.class);
    pickImageFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraFabClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_add_expense_remove, "field 'bAddExpenseRemove' and method 'onRemoveButtonClicked'");
    // The remove control is cast to ImageView, so the layout must give b_add_expense_remove an
    // ImageView or a subclass, or binding fails.
    target.bAddExpenseRemove = Utils.castView(view, R.id.b_add_expense_remove, "field 'bAddExpenseRemove'", ImageView.class);
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_add_expense_save, "field 'bAddSaveExpense' and method 'onSaveButtonClicked'");
    target.bAddSaveExpense = Utils.castView(view, R.id.b_add_expense_save, "field 'bAddSaveExpense'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_add_expense_send, "field 'bAddSendExpense' and method 'onSendButtonClicked'");
    target.bAddSendExpense = Utils.castView(view, R.id.b_add_expense_send, "field 'bAddSendExpense'", Button.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonClicked();
      }
    });
    target.etAddExpenseUnits = Utils.findRequiredViewAsType(source, R.id.et_add_expense_units, "field 'etAddExpenseUnits'", EditText.class);
    target.etAddExpenseUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_add_expense_unit_price, "field 'etAddExpenseUnitPrice'", EditText.class);
    target.etAddExpenseComment = Utils.findRequiredViewAsType(source, R.id.et_add_expense_comment, "field 'etAddExpenseComment'", EditText.class);
    target.pbAddExpense = Utils.findRequiredViewAsType(source, R.id.pb_add_expense, "field 'pbAddExpense'", ProgressBar.class);
    target.tvHintProject = Utils.findRequiredViewAsType(source, R.id.tv_hint_project, "field 'tvHintProject'", TextView.class);
    target.tvHintWorkOrder = Utils.findRequiredViewAsType(source, R.id.tv_hint_work_order, "field 'tvHintWorkOrder'", TextView.class);
    target.tvHintCategory = Utils.findRequiredViewAsType(source, R.id.tv_hint_category, "field 'tvHintCategory'", TextView.class);
    target.ivExpandedView = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'ivExpandedView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddExpenseActivity target = this.target;
    // A second unbind throws rather than touching views that a released binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the layout is released.
    target.appbar = null;
    target.toolbar = null;
    target.ivDuplicateButton = null;
    target.scrollView = null;
    target.ivActionButton = null;
    target.sAddExpenseWorkOrders = null;
    target.sAddExpenseProjects = null;
    target.sAddExpenseCategories = null;
    target.sAddExpenseCurrencies = null;
    target.ivAddExpenseHeader = null;
    target.etAddExpenseDateFrom = null;
    target.etAddExpenseDateTo = null;
    target.tvSectionTitle = null;
    target.fabPickImageExpense = null;
    target.bAddExpenseRemove = null;
    target.bAddSaveExpense = null;
    target.bAddSendExpense = null;
    target.etAddExpenseUnits = null;
    target.etAddExpenseUnitPrice = null;
    target.etAddExpenseComment = null;
    target.pbAddExpense = null;
    target.tvHintProject = null;
    target.tvHintWorkOrder = null;
    target.tvHintCategory = null;
    target.ivExpandedView = null;

    // Each anonymous listener captures the activity, so detaching them keeps the views from
    // holding it after unbind.
    duplicateButtonView.setOnClickListener(null);
    // Each saved view is nulled after its listener is removed, so the binding itself drops the
    // views too.
    duplicateButtonView = null;
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    ((AdapterView<?>) workOrdersSpinnerView).setOnItemSelectedListener(null);
    workOrdersSpinnerView = null;
    ((AdapterView<?>) projectsSpinnerView).setOnItemSelectedListener(null);
    projectsSpinnerView = null;
    ((AdapterView<?>) categoriesSpinnerView).setOnItemSelectedListener(null);
    categoriesSpinnerView = null;
    ((AdapterView<?>) currenciesSpinnerView).setOnItemSelectedListener(null);
    currenciesSpinnerView = null;
    pickImageFabView.setOnClickListener(null);
    pickImageFabView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
