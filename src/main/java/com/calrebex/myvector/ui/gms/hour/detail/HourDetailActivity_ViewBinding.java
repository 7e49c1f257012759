/*
 * Binds HourDetailActivity's annotated fields to the views in source and wires the duplicate
 * button to onDuplicateButtonHasBeenClicked. The constructor fills every field after the base
 * binding has run, and unbind reverses this. unbind nulls each field, detaches the click listener
 * and finally calls the base unbind. A second unbind throws, because target is cleared on the
 * first call.
 */
package com.calrebex.myvector.ui.gms.hour.detail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrebex.myvector.R;
import com.calrebex.myvector.ui.base.BaseActivity_ViewBinding;

public class HourDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HourDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View duplicateButton;

  public HourDetailActivity_ViewBinding(final HourDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from source or the
    // view has another type. A layout without any of these views therefore breaks at bind time,
    // not at use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'sectionTitle'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.iv_action_button, "field 'actionButton'", ImageView.class);
    target.statusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'statusImage'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_message_layout, "field 'statusLayout'", RelativeLayout.class);
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.status_title, "field 'statusTitle'", TextView.class);
    target.statusMessage = Utils.findRequiredViewAsType(source, R.id.status_message, "field 'statusMessage'", TextView.class);
    // Plain View fields use findRequiredView, which does no type cast.
    target.statusSeparator = Utils.findRequiredView(source, R.id.status_separator, "field 'statusSeparator'");
    target.statusDeleteExpenseBtn = Utils.findRequiredViewAsType(source, R.id.status_delete_button, "field 'statusDeleteExpenseBtn'", Button.class);
    target.statusEditExpenseBtn = Utils.findRequiredViewAsType(source, R.id.status_edit_button, "field 'statusEditExpenseBtn'", Button.class);
    target.dateFrom = Utils.findRequiredViewAsType(source, R.id.detail_date_from_value, "field 'dateFrom'", TextView.class);
    target.dateTo = Utils.findRequiredViewAsType(source, R.id.detail_date_to_value, "field 'dateTo'", TextView.class);
    target.dateToHeader = Utils.findRequiredViewAsType(source, R.id.detail_date_to_header, "field 'dateToHeader'", TextView.class);
    target.dateToSeparator = Utils.findRequiredView(source, R.id.detail_date_to_separator, "field 'dateToSeparator'");
    target.detailProjectValue = Utils.findRequiredViewAsType(source, R.id.detail_project_value, "field 'detailProjectValue'", TextView.class);
    target.detailWorkOrderValue = Utils.findRequiredViewAsType(source, R.id.detail_work_order_value, "field 'detailWorkOrderValue'", TextView.class);
    target.detailUnitsValue = Utils.findRequiredViewAsType(source, R.id.detail_units_value, "field 'detailUnitsValue'", TextView.class);
    target.detailCommentValue = Utils.findRequiredViewAsType(source, R.id.detail_comment_value, "field 'detailCommentValue'", TextView.class);
    // The description names the handler method, so a missing duplicate button reports which method
    // it was meant for.
    view = Utils.findRequiredView(source, R.id.iv_duplicate_button, "method 'onDuplicateButtonHasBeenClicked'");
    duplicateButton = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap launches AddHourActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDuplicateButtonHasBeenClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    HourDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sectionTitle = null;
    target.actionButton = null;
    target.statusImage = null;
    target.statusLayout = null;
    target.statusTitle = null;
    target.statusMessage = null;
    target.statusSeparator = null;
    target.statusDeleteExpenseBtn = null;
    target.statusEditExpenseBtn = null;
    target.dateFrom = null;
    target.dateTo = null;
    target.dateToHeader = null;
    target.dateToSeparator = null;
    target.detailProjectValue = null;
    target.detailWorkOrderValue = null;
    target.detailUnitsValue = null;
    target.detailCommentValue = null;

    // Removing the listener stops the retained button view from keeping a reference to the
    // activity through the anonymous listener.
    duplicateButton.setOnClickListener(null);
    duplicateButton = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
