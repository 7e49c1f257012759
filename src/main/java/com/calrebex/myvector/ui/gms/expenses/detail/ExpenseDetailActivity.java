/*
 * Shows one expense, passed in as a Parcelable Event under the "expense" extra, and offers actions
 * that depend on its status string in notes. onCreate reads the Event and sets the header title.
 * It starts the header image load, sets up the status panel for the three known statuses and fills
 * the detail rows. The image path runs from presenter.loadHeaderImage to downloadHeaderImage
 * (which asks for the storage permission), then back to the presenter's download, and ends in
 * showHeaderImage; a failed lookup ends in hideImageHeader instead. Delete returns its result at
 * once, while edit and duplicate open AddExpenseActivity and onActivityResult forwards what it
 * returns. onCreate uses bound views and the injected presenter right after super.onCreate, so
 * both must be ready by then.
 */
package com.calrebex.myvector.ui.gms.expenses.detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.ixsatec.vmzoomandshared.ZoomSharedActivity;
import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.DaggerExpenseDetailComponent;
import com.calrebex.myvector.di.ExpenseDetailActivitySubcomponent;
import com.calrebex.myvector.di.module.ExpenseDetailActivityModule;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.gms.expenses.add.AddExpenseActivity;
import com.calrebex.myvector.utils.date.DateUtils;
import com.calrebex.myvector.utils.view.ViewUtils;

import java.io.File;
import java.text.DecimalFormat;

import dagger.internal.Preconditions;

/**
 * Implements the ExpenseDetailView callbacks that ExpenseDetailPresenter calls while it loads the
 * header image.
 */
public class ExpenseDetailActivity extends BaseActivity implements ExpenseDetailView {

    /**
     * Set by component.inject in initViews and returned from createPresenter, so it stays null
     * until injection has run.
     */
    ExpenseDetailPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_section_title)
    TextView sectionTitle;

    @BindView(R.id.iv_action_button)
    ImageView actionButton;

    //Image header
    @BindView(R.id.ll_header_add_expense)
    RelativeLayout imageHeader;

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

    @BindView(R.id.detail_date_from_value)
    TextView dateFrom;

    @BindView(R.id.detail_date_to_value)
    TextView dateTo;

    @BindView(R.id.ly_news_toolbar)
    RelativeLayout lyNewsToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.iv_header_icon_add_expense)
    ImageView ivHeaderIconAddExpense;

    @BindView(R.id.iv_header_add_expense)
    ImageView ivHeaderAddExpense;

    @BindView(R.id.detail_date_from_header)
    TextView detailDateFromHeader;

    @BindView(R.id.detail_date_to_header)
    TextView detailDateToHeader;

    @BindView(R.id.detail_work_order_header)
    TextView detailWorkOrderHeader;

    @BindView(R.id.detail_work_order_value)
    TextView detailWorkOrderValue;

    @BindView(R.id.detail_project_header)
    TextView detailProjectHeader;

    @BindView(R.id.detail_project_value)
    TextView detailProjectValue;

    @BindView(R.id.detail_expense_category_header)
    TextView detailExpenseCategoryHeader;

    @BindView(R.id.detail_expense_category_value)
    TextView detailExpenseCategoryValue;

    @BindView(R.id.detail_units_header)
    TextView detailUnitsHeader;

    @BindView(R.id.detail_units_value)
    TextView detailUnitsValue;

    @BindView(R.id.detail_unit_amount_header)
    TextView detailUnitAmountHeader;

    @BindView(R.id.detail_unit_amount_value)
    TextView detailUnitAmountValue;

    @BindView(R.id.detail_currency_value)
    TextView detailCurrencyValue;

    @BindView(R.id.detail_comment_header)
    TextView detailCommentHeader;

    @BindView(R.id.detail_comment_value)
    TextView detailCommentValue;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.detail_date_to_separator)
    View dateToSeparator;

    @BindView(R.id.expanded_image)
    ImageView ivExpandedView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Built in initViews and handed out through getComponent, which returns it as a plain Object.
     */
    private ExpenseDetailActivitySubcomponent component;

    /**
     * The expense being shown. The title, status panel, detail rows, image key and every result
     * sent back to the caller are all read from it.
     */
    Event expense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar acts as the action bar with only the up arrow, because sectionTitle carries
        // the visible title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // The caller must put a Parcelable Event under "expense". setHeaderTitle, showHeaderImage
        // and the switch below all read this field, so it must be assigned first.
        expense = (Event) getIntent().getExtras().getParcelable("expense");


        setHeaderTitle();
        showHeaderImage();


        // Only three status strings change the panel. Any other value, such as "CREADO", leaves
        // the status views exactly as the layout defines them.
        switch (expense.notes) {
            // Sent state: only the icon and title stay, while the message, separator and both
            // buttons are hidden.
            case "ENVIADO": {
                statusImage.setImageResource(R.drawable.ic_send);
                statusImage.setBackgroundResource(R.drawable.circle_item_blue);
                statusTitle.setText(getString(R.string.expense_sent_status_message_title));
                statusMessage.setVisibility(View.GONE);
                statusSeparator.setVisibility(View.GONE);
                statusDeleteExpenseBtn.setVisibility(View.GONE);
                statusEditExpenseBtn.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Approved state: the title ends with ":" when expense.url holds a message to show
            // below it, and with "." when url is empty.
            case "APROBADO": {
                statusImage.setImageResource(R.drawable.ic_accept);
                statusImage.setBackgroundResource(R.drawable.circle_item_green);
                if (expense.url.isEmpty())
                    statusTitle.setText(String.format("%s%s", getString(R.string.expense_approved_status_message_title), "."));
                else
                    statusTitle.setText(String.format("%s%s", getString(R.string.expense_approved_status_message_title), ":"));
                // The buttons are hidden here as well; only the rejected state keeps delete and
                // edit.
                statusSeparator.setVisibility(View.GONE);
                statusDeleteExpenseBtn.setVisibility(View.GONE);
                statusEditExpenseBtn.setVisibility(View.GONE);
                statusLayout.setVisibility(View.VISIBLE);
                break;
            }
            // Rejected state: the title gets the same "." or ":" ending. The message, separator
            // and buttons keep their layout visibility, and the two buttons are wired below.
            case "RECHAZADO": {
                statusImage.setImageResource(R.drawable.ic_reject);
                statusImage.setBackgroundResource(R.drawable.circle_item_red);
                if (expense.url.isEmpty())
                    statusTitle.setText(String.format("%s%s", getString(R.string.expense_rejected_status_message_title), "."));
                else
                    statusTitle.setText(String.format("%s%s", getString(R.string.expense_rejected_status_message_title), ":"));
                statusLayout.setVisibility(View.VISIBLE);

                // Delete does no removal here. It returns RESULT_OK with operationFinalized
                // "removed", the start date and the expense title as item_id, and the caller acts
                // on them.
                statusDeleteExpenseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("operationFinalized", "removed");
                        // startDate is formatted with the pattern yyyy-MM-dd, which the caller parses.
                        returnIntent.putExtra("date", DateUtils.formatDate(expense.startDate, "yyyy-MM-dd"));
                        returnIntent.putExtra("item_id", expense.title);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                });
                // Edit opens AddExpenseActivity with action 2 and request code 2. onActivityResult
                // then reads operationFinalized from the returned data and passes it on.
                statusEditExpenseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ExpenseDetailActivity.this, AddExpenseActivity.class);
                        intent.putExtra("action", 2);
                        intent.putExtra("expense", expense);
                        startActivityForResult(intent, 2);
                    }
                });
                break;
            }
        }


        // The toolbar action button is hidden for every status.
        actionButton.setVisibility(View.GONE);

        // A single-day expense hides the whole "to" date row: header, value and separator.
        if (!expense.multiDay) {
            detailDateToHeader.setVisibility(View.GONE);
            dateTo.setVisibility(View.GONE);
            dateToSeparator.setVisibility(View.GONE);
        }

        // statusMessage gets expense.url for every status, even when the sent state has hidden it.
        statusMessage.setText(expense.url);
        // The start date is formatted as a long date and then capitalized by ViewUtils before it
        // is shown.
        dateFrom.setText(ViewUtils.capitalize(DateUtils.formatLongDate(expense.startDate)));


        // The Event fields map onto rows as follows: category to work order, contact to project,
        // status to expense category, count to units, and reference to comment.
        detailWorkOrderValue.setText(expense.category);
        detailProjectValue.setText(expense.contact);
        detailExpenseCategoryValue.setText(expense.status);
        detailUnitsValue.setText(String.valueOf(expense.count));
        // The pattern "0.00" always gives two decimals, so a price of 7 shows "7.00" and 12.5
        // shows "12.50". DecimalFormat takes its decimal separator from the default locale.
        String unitAmount = new DecimalFormat("0.00").format(expense.price);
        detailUnitAmountValue.setText(unitAmount);
        detailCurrencyValue.setText(expense.currency);
        detailCommentValue.setText(expense.reference);

    }

    /**
     * The ternary chain picks a header string for four statuses. Any other notes value yields
     * null, and TextView shows null as empty text.
     */
    private void setHeaderTitle() {
        sectionTitle.setText(
                expense.notes.equals("ENVIADO") ?
                        getString(R.string.expense_sent_status_header_title) :
                        expense.notes.equals("APROBADO") ?
                                getString(R.string.expense_approved_status_header_title) :
                                expense.notes.equals("RECHAZADO") ?
                                        getString(R.string.expense_rejected_status_header_title) :
                                        expense.notes.equals("CREADO") ?
                                                getString(R.string.expense_saved_status_header_title) : null);
    }

    /**
     * Only starts the asynchronous chain; the result arrives later through downloadHeaderImage or
     * hideImageHeader.
     */
    private void showHeaderImage() {
        presenter.loadHeaderImage(expense);
    }

    /**
     * The file is read only after READ_EXTERNAL_STORAGE is requested. One callback starts the
     * download; onPermissionDenied instead shows an indefinite Snackbar with the permission-denied text.
     */
    @Override
    public void downloadHeaderImage(final String imageKey) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // imageKey is the expense title that the presenter passed back, so the
                        // download uses the same key as the presigned-URL lookup.
                        presenter.downloadHeaderImage(imageKey);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                        // The request goes on without showing any rationale UI first.
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Snackbar.make(toolbar, getResources().getString(R.string.permissions_denied_error_show_image), Snackbar.LENGTH_INDEFINITE).show();
                    }
                }).onSameThread().check();
    }

    @Override
    public void showHeaderImage(final File file) {
        // fit() and centerCrop() scale the file to the measured bounds of ivHeaderAddExpense. The
        // image view is made visible right after the request is queued.
        RequestCreator imageRequest = Picasso.with(this).load(file);
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(ivHeaderAddExpense, null);
        ivHeaderAddExpense.setVisibility(View.VISIBLE);
        // Tapping the header opens the zoom screen on the same file, with ivHeaderAddExpense as
        // the shared view.
        ivHeaderAddExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZoomSharedActivity.startWithFile(ExpenseDetailActivity.this, ivHeaderAddExpense, file);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK is ignored, and this screen stays open.
        if (resultCode == RESULT_OK) {
            // For request 4 (duplicate) the label is always "duplicate". For request 2 (edit) it
            // is copied from the returned extras, so an edit that returns "saved" passes "saved"
            // on.
            String operationFinalized = requestCode == 4 ? "duplicate" : data.getExtras().getString("operationFinalized");
            String date = data.getExtras().getString("date");
            // getInt returns 0 when AddExpenseActivity sent no items_counter.
            int itemsCounter = data.getExtras().getInt("items_counter");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("operationFinalized", operationFinalized);
            returnIntent.putExtra("date", date);
            returnIntent.putExtra("items_counter", itemsCounter);
            setResult(RESULT_OK, returnIntent);
            // Finishing right after setResult sends the forwarded result straight back to the
            // screen that opened this one.
            finish();
        }
    }

    /**
     * Action 3 with request code 4. The result is handled in onActivityResult.
     */
    @OnClick(R.id.iv_duplicate_button)
    public void onDuplicateButtonHasBeenClicked() {
        Intent intent = new Intent(this, AddExpenseActivity.class);
        intent.putExtra("action", 3);
        intent.putExtra("expense", expense);
        startActivityForResult(intent, 4);
    }

    @Override
    public void hideImageHeader() {
        // Posted to the UI thread so it works whichever thread the repository's ResultCallback
        // runs on.
        runOnUiThread(new Runnable() {
            public void run() {
                imageHeader.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initViews() {
        // Builds the component and injects this activity
        DaggerExpenseDetailComponent.Builder builder = DaggerExpenseDetailComponent.builder();
        // Both builder fields come from here: the application-wide component from App, and a
        // module built around this activity.
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.expenseDetailActivityModule = Preconditions.checkNotNull(new ExpenseDetailActivityModule(this));
        // These checks run before the component is constructed from the builder.
        if (builder.expenseDetailActivityModule == null) {
            throw new IllegalStateException(ExpenseDetailActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new DaggerExpenseDetailComponent(builder, (byte) 0);
        // inject sets presenter and the base activity's App, which createPresenter and
        // showHeaderImage depend on.
        component.inject(this);
    }

    @Override
    protected ViewBoundPresenter createPresenter() {
        // Returns the injected presenter, or null if this is called before initViews.
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_detail;
    }

    @Override
    public Object getComponent() {
        return component;
    }
}
