/*
 * The constructor calls the base binding first, then looks up each view by id in source and writes
 * it into the activity's matching field. A missing view or a view of the wrong class makes the
 * lookup throw, and the quoted description names the field in that error. Only the duplicate
 * button is wired to a method instead of a field. unbind clears everything in the reverse roles
 * and must run at most once, because target doubles as the "still bound" flag.
 */
package com.calrebex.myvector.ui.gms.expenses.detail;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

/**
 * Binds every annotated view of ExpenseDetailActivity plus the duplicate button's click. unbind()
 * releases all of it.
 */
public class ExpenseDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind call throws because of that.
   */
  private ExpenseDetailActivity target;

  /**
   * The only view kept by this object, since it has no field in the activity and its listener must
   * be removed later.
   */
  private View duplicateButtonView;

  public ExpenseDetailActivity_ViewBinding(final ExpenseDetailActivity target, View source) {
    // The base class binds its own views first, so they are available before this class touches
    // target.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if R.id.toolbar is absent from source or is not a Toolbar. The
    // same rule holds for each lookup below.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'sectionTitle'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.iv_action_button, "field 'actionButton'", ImageView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.ll_header_add_expense, "field 'imageHeader'", RelativeLayout.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_message_layout, "field 'statusLayout'", RelativeLayout.class);
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message, "field 'statusMessage'", TextView.class);
    // A plain findRequiredView with no type check, because the field is declared as View. The same
    // applies to dateToSeparator below.
    target.statusSeparator = Utils.findRequiredView(source, R.id.status_separator, "field 'statusSeparator'");
    target.statusDeleteExpenseBtn = Utils.findRequiredViewAsType(source, R.id.status_delete_button, "field 'statusDeleteExpenseBtn'", Button.class);
    target.statusEditExpenseBtn = Utils.findRequiredViewAsType(source, R.id.status_edit_button, "field 'statusEditExpenseBtn'", Button.class);
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.detail_date_from_value, "field 'dateFrom'", TextView.class);
    target.dateTo = Utils.findRequiredViewAsType(source, R.id.detail_date_to_value, "field 'dateTo'", TextView.class);
    target.lyNewsToolbar = Utils.findRequiredViewAsType(source, R.id.ly_news_toolbar, "field 'lyNewsToolbar'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivHeaderIconAddExpense = Utils.findRequiredViewAsType(source, R.id.iv_header_icon_add_expense, "field 'ivHeaderIconAddExpense'", ImageView.class);
    target.ivHeaderAddExpense = Utils.findRequiredViewAsType(source, R.id.iv_header_add_expense, "field 'ivHeaderAddExpense'", ImageView.class);
    target.detailDateFromHeader = Utils.findRequiredViewAsType(source, R.id.detail_date_from_header, "field 'detailDateFromHeader'", TextView.class);
    target.detailDateToHeader = Utils.findRequiredViewAsType(source, R.id.detail_date_to_header, "field 'detailDateToHeader'", TextView.class);
    target.detailWorkOrderHeader = Utils.findRequiredViewAsType(source, R.id.detail_work_order_header, "field 'detailWorkOrderHeader'", TextView.class);
    target.detailWorkOrderValue = Utils.findRequiredViewAsType(source, R.id.detail_work_order_value, "field 'detailWorkOrderValue'", TextView.class);
    target.detailProjectHeader = Utils.findRequiredViewAsType(source, R.id.detail_project_header, "field 'detailProjectHeader'", TextView.class);
    target.detailProjectValue = Utils.findRequiredViewAsType(source, R.id.detail_project_value, "field 'detailProjectValue'", TextView.class);
    target.detailExpenseCategoryHeader = Utils.findRequiredViewAsType(source, R.id.detail_expense_category_header, "field 'detailExpenseCategoryHeader'", TextView.class);
    target.detailExpenseCategoryValue = Utils.findRequiredViewAsType(source, R.id.detail_expense_category_value, "field 'detailExpenseCategoryValue'", TextView.class);
    target.detailUnitsHeader = Utils.findRequiredViewAsType(source, R.id.detail_units_header, "field 'detailUnitsHeader'", TextView.class);
    target.detailUnitsValue = Utils.findRequiredViewAsType(source, R.id.detail_units_value, "field 'detailUnitsValue'", TextView.class);
    target.detailUnitAmountHeader = Utils.findRequiredViewAsType(source, R.id.detail_unit_amount_header, "field 'detailUnitAmountHeader'", TextView.class);
    target.detailUnitAmountValue = Utils.findRequiredViewAsType(source, R.id.detail_unit_amount_value, "field 'detailUnitAmountValue'", TextView.class);
    target.detailCurrencyValue = Utils.findRequiredViewAsType(source, R.id.detail_currency_value, "field 'detailCurrencyValue'", TextView.class);
    target.detailCommentHeader = Utils.findRequiredViewAsType(source, R.id.detail_comment_header, "field 'detailCommentHeader'", TextView.class);
    target.detailCommentValue = Utils.findRequiredViewAsType(source, R.id.detail_comment_value, "field 'detailCommentValue'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.dateToSeparator = Utils.findRequiredView(source, R.id.detail_date_to_separator, "field 'dateToSeparator'");
    target.ivExpandedView = Utils.findRequiredViewAsType(source, R.id.expanded_image, "field 'ivExpandedView'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The duplicate button has no field. Its view is kept only so unbind() can remove the listener
    // later.
    View view = Utils.findRequiredView(source, R.id.iv_duplicate_button, "method 'onDuplicateButtonHasBeenClicked'");
    duplicateButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // AddExpenseActivity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuplicateButtonHasBeenClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local, then nulls the field first so that any later unbind fails
    // fast.
    ExpenseDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling every bound field stops the activity from keeping references to the destroyed view
    // tree.
    target.toolbar = null;
    target.sectionTitle = null;
    target.actionButton = null;
    target.imageHeader = null;
    target.statusImage = null;
    target.statusLayout = null;
    target.statusTitle = null;
    target.statusMessage = null;
    target.statusSeparator = null;
    target.statusDeleteExpenseBtn = null;
    target.statusEditExpenseBtn = null;
    target.dateFrom = null;
    target.dateTo = null;
    target.lyNewsToolbar = null;
    target.appbar = null;
    target.ivHeaderIconAddExpense = null;
    target.ivHeaderAddExpense = null;
    target.detailDateFromHeader = null;
    target.detailDateToHeader = null;
    target.detailWorkOrderHeader = null;
    target.detailWorkOrderValue = null;
    target.detailProjectHeader = null;
    target.detailProjectValue = null;
    target.detailExpenseCategoryHeader = null;
    target.detailExpenseCategoryValue = null;
    target.detailUnitsHeader = null;
    target.detailUnitsValue = null;
    target.detailUnitAmountHeader = null;
    target.detailUnitAmountValue = null;
    target.detailCurrencyValue = null;
    target.detailCommentHeader = null;
    target.detailCommentValue = null;
    target.container = null;
    target.dateToSeparator = null;
    target.ivExpandedView = null;
    target.scrollView = null;

    // Removing the listener breaks the button's reference to the anonymous listener, which holds
    // the activity.
    duplicateButtonView.setOnClickListener(null);
    duplicateButtonView = null;

    // The base binding is released last, after this class's own state has been cleared.
    super.unbind();
  }
}
