/*
 * Shows one hour record, passed in the launching intent under "hour", and reports any change back
 * to the screen that opened it. initViews builds the Dagger subcomponent and injects the
 * presenter, which createPresenter then hands to the base class. onCreate reads the record, picks
 * a section title and a status box from hour.subject, and fills the detail rows. Rejected hours
 * get delete and edit buttons; delete finishes at once with a "removed" result. Edit (request code
 * 2) and duplicate (request code 4) open AddHourActivity, and onActivityResult forwards a
 * successful child result to the caller before finishing.
 */
package com.calrebex.myvector.ui.gms.hour.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.HourDetailActivityComponent;
import com.calrebex.myvector.di.HourDetailActivitySubcomponent;
import com.calrebex.myvector.di.module.HourDetailActivityModule;
import com.calrebex.myvector.schedule.Activity2;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.gms.hour.add.AddHourActivity;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;

import dagger.internal.Preconditions;

/**
 * Display all the attributes of a specific hour.
 */
public class HourDetailActivity extends BaseActivity implements HourDetailView {

    /**
     * Set by HourDetailActivityMembersInjector when component.inject(this) runs in initViews.
     */
    HourDetailPresenter presenter;

    private HourDetailActivitySubcomponent component;
    /**
     * Filled in onCreate and read later by the click handlers and by onActivityResult, which sends
     * its title as "item_id".
     */
    Activity2 hour;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_section_title)
    TextView sectionTitle;

    @BindView(R.id.iv_action_button)
    ImageView actionButton;

    @BindView(R.id.status_image)
    ImageView statusImage;

    @BindView(R.id.status_message_layout)
    RelativeLayout statusLayout;

    @BindView(R.id.status_title)
    TextView statusTitle;

    @BindView(R.id.status_message)
    TextView statusMessage;

    @BindView(R.id.status_separator)
    View statusSeparator;

    @BindView(R.id.status_delete_button)
    Button statusDeleteExpenseBtn;

    @BindView(R.id.status_edit_button)
    Button statusEditExpenseBtn;


    @BindView(R.id.detail_date_from_value) TextView dateFrom;
    @BindView(R.id.detail_date_to_value) TextView dateTo;
    @BindView(R.id.detail_date_to_header) TextView dateToHeader;
    @BindView(R.id.detail_date_to_separator) View dateToSeparator;
    @BindView(R.id.detail_project_value) TextView detailProjectValue;
    @BindView(R.id.detail_work_order_value) TextView detailWorkOrderValue;
    @BindView(R.id.detail_units_value) TextView detailUnitsValue;
    @BindView(R.id.detail_comment_value) TextView detailCommentValue;

    @Override
    protected final void initViews() {
        // The app component and this activity's module must both be on the builder before the
        // component is constructed; a missing one fails with an exception that names it.
        HourDetailActivityComponent.Builder daggerBuilder = HourDetailActivityComponent.builder();
        daggerBuilder.appComponent = Preconditions.checkNotNull(((App)getApplication()).getComponent());
        daggerBuilder.module = Preconditions.checkNotNull(new HourDetailActivityModule(this));
        if (daggerBuilder.module == null) {
            throw new IllegalStateException(HourDetailActivityModule.class.getCanonicalName() + " must be set");
        }
        if (daggerBuilder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new HourDetailActivityComponent(daggerBuilder, (byte) 0);
        component.inject(this); //inject construction elements
    }

    @Override
    protected final ViewBoundPresenter createPresenter() {
        // Returns the injected field, so it stays null until initViews has run the injection.
        return presenter;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_hour_detail;
    }

    /**
     * Exposes the subcomponent as a plain Object, so callers must cast it to use it.
     */
    @Override
    public final Object getComponent() {
        return component;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled child leaves this screen open; only a successful one closes it.
        if (resultCode == RESULT_OK) {
            // Request code 4 comes only from the duplicate button, so its operation is forced to
            // "duplicate". Any other code, such as 2 from edit, passes on the child's own
            // "operationFinalized". A successful child must return extras, because getExtras() is
            // dereferenced here.
            String operationFinalizedString = requestCode == 4 ? "duplicate" : data.getExtras().getString("operationFinalized");
            String date = data.getExtras().getString("date");
            // Bundle.getInt gives 0 when the child sent no counter.
            int itemsCounter = data.getExtras().getInt("items_counter");
            // Re-sends the same keys, and this hour's id, so the caller reads one result shape,
            // whether the change happened here or in the child screen.
            Intent intent = new Intent();
            intent.putExtra("operationFinalized", operationFinalizedString);
            intent.putExtra("date", date);
            intent.putExtra("items_counter", itemsCounter);
            // The id comes from this screen's own record, not from the child's result.
            intent.putExtra("item_id", hour.title);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Up navigation is enabled, and the toolbar title is hidden because sectionTitle shows the
        // heading.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //Retrieve the hour from the intent
        hour = getIntent().getExtras().getParcelable("hour");

        //define section title text
        sectionTitle.setText(
                hour.subject.equals("ENVIADO") ? getString(R.string.hour_sent_status_title) :
                        hour.subject.equals("APROBADO") ? getString(R.string.hour_approved_status_header_title) :
                                hour.subject.equals("RECHAZADO") ? getString(R.string.hour_rejected_status_header_title) :
                                        hour.subject.equals("CREADO") ? getString(R.string.hour_saved_status_header_title) : null);

        //Render the status box
        switch (hour.subject) {
            // Sent hours show only icon and title, with no message text and no buttons. A status
            // without a case here, CREADO included, leaves the status box as the layout defines
            // it.
            case "ENVIADO":
                statusImage.setImageResource(R.drawable.ic_send);
                statusImage.setBackgroundResource(R.drawable.circle_item_blue);
                statusTitle.setText(getString(R.string.hour_sent_status_message_title));
                statusMessage.setVisibility(View.GONE);
                statusSeparator.setVisibility(View.GONE);
                statusDeleteExpenseBtn.setVisibility(View.GONE);
                statusEditExpenseBtn.setVisibility(View.GONE);

                statusLayout.setVisibility(View.VISIBLE);
                break;
            // Approved hours show no buttons and no message text.
            case "APROBADO":
                statusImage.setImageResource(R.drawable.ic_accept);
                statusImage.setBackgroundResource(R.drawable.circle_item_green);
                // The title ends in "." when hour.room is null or empty, and in ":" otherwise. For
                // example, an empty room gives the title followed by ".".
                if (hour.room == null || hour.room.isEmpty()) {
                    statusTitle.setText(String.format("%s%s", getString(R.string.hour_approved_status_message_title), "."));
                } else {
                    statusTitle.setText(String.format("%s%s", getString(R.string.hour_approved_status_message_title), ":"));
                }
                statusSeparator.setVisibility(View.GONE);
                statusDeleteExpenseBtn.setVisibility(View.GONE);
                statusEditExpenseBtn.setVisibility(View.GONE);
                statusMessage.setVisibility(View.GONE); //hide the status text.. it must be a rejection status to be shown!

                statusLayout.setVisibility(View.VISIBLE);
                break;
            // Rejected is the only case that leaves statusMessage visible, so the hour.room text
            // set further down appears under the title. It is also the only case that wires the
            // two buttons.
            case "RECHAZADO":
                statusImage.setImageResource(R.drawable.ic_reject);
                statusImage.setBackgroundResource(R.drawable.circle_item_red);
                // Here the colon leads into the hour.room text that statusMessage shows below.
                if (hour.room == null || hour.room.isEmpty()) {
                    statusTitle.setText(String.format("%s%s", getString(R.string.hour_rejected_status_message_title), "."));
                } else {
                    statusTitle.setText(String.format("%s%s", getString(R.string.hour_rejected_status_message_title), ":"));
                }
                statusLayout.setVisibility(View.VISIBLE);

                // Deleting closes the screen with a result rather than deleting anything here.
                // Unlike onActivityResult, it sends no "items_counter" extra.
                statusDeleteExpenseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("operationFinalized", "removed");
                        // Sent as "yyyy-MM-dd" text, the form the caller reads back.
                        intent.putExtra("date", DateUtils.formatDate(hour.startDate, "yyyy-MM-dd"));
                        // The caller receives the record's title as the id of the item to remove.
                        intent.putExtra("item_id", hour.title);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                // Edit opens AddHourActivity in mode 2 with request code 2. On success,
                // onActivityResult forwards the child's own operation name.
                statusEditExpenseBtn.setText(R.string.hour_rejected_status_edit_button);
                statusEditExpenseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HourDetailActivity.this, AddHourActivity.class);
                        intent.putExtra("action", 2); //edit mode
                        intent.putExtra("hour", hour);
                        startActivityForResult(intent, 2);
                    }
                });
                break;
        }

        // The action button is hidden for every status.
        actionButton.setVisibility(View.GONE);

        // Hide the Date To if this is not a multiDay hour
        if (!hour.multiDay) {
            // Single-day hours hide the end-date value together with its header and separator.
            dateTo.setVisibility(View.GONE);
            dateToHeader.setVisibility(View.GONE);
            dateToSeparator.setVisibility(View.GONE);
        } else {
            // Only multi-day hours show an end date, in the same capitalized long format as the
            // start date.
            dateTo.setText(ViewUtils.capitalize(DateUtils.formatLongDate(hour.endDate)));
        }

        // This is set for every status, but it is only visible in the rejected case, since the
        // sent and approved cases hide statusMessage.
        statusMessage.setText(hour.room);
        dateFrom.setText(ViewUtils.capitalize(DateUtils.formatLongDate(hour.startDate)));
        detailProjectValue.setText(hour.host);
        detailWorkOrderValue.setText(hour.place);
        // level is converted to text first, because TextView.setText(int) would treat the number
        // as a string resource id.
        detailUnitsValue.setText(String.valueOf(hour.level));
        detailCommentValue.setText(hour.note);
    }

    @OnClick(R.id.iv_duplicate_button)
    public void onDuplicateButtonHasBeenClicked() {
        Intent intent = new Intent(HourDetailActivity.this, AddHourActivity.class);
        // Duplicating uses mode 3 and request code 4, the code onActivityResult maps to
        // "duplicate".
        intent.putExtra("action", 3); //duplicate mode
        intent.putExtra("hour", hour);
        startActivityForResult(intent, 4);
    }

}
