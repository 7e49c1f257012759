/*
 * Shows the approved expenses for a date range in a paged list and lets the user send their PDFs.
 * onCreate sets up the list and an endless-scroll listener, reads the range from the intent and
 * asks ExpensePdfPresenter to load. The presenter calls back through ExpensePdfView to clear, fill
 * or empty the list and to toggle the spinner. Page number and formatted range live on the
 * presenter, which the scroll listener reads and writes directly. The send button hands the listed
 * events' titles to the presenter's upload store, whose result either shows a message or opens a
 * share intent carrying the PDFs.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrebex.myvector.App;
import com.calrebex.myvector.R;
import com.calrebex.myvector.di.AppComponent;
import com.calrebex.myvector.di.ExpensePdfDialogActivityComponent;
import com.calrebex.myvector.di.ExpensePdfDialogActivitySubcomponent;
import com.calrebex.myvector.di.module.ExpensePdfDialogActivityModule;
import com.calrebex.myvector.domain.callback2.ListListener;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.storage.S3TransferManager;
import com.calrebex.myvector.ui.base.BaseActivity;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter.AcceptedExpenseAdapter;
import com.calrebex.myvector.ui.gms.expenses.pdf.dialog.adapter.EventIdComparator;
import com.calrebex.myvector.utils.ui.EndlessScrollListener;
import com.calrebex.myvector.utils.view.ViewUtils;

import dagger.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ExpensePdfDialogActivity
        extends
        BaseActivity implements ExpensePdfView {

    @Inject
    ExpensePdfPresenter presenter;

    @Inject
    S3TransferManager fileUtils;

    /**
     * Built in initViews and handed out through getComponent.
     */
    private ExpensePdfDialogActivitySubcomponent component;

    @BindView(R.id.pdf_dialog_text)
    TextView tvDialogHeader;

    @BindView(R.id.pdf_dialog_recycler)
    RecyclerView rvList;

    @BindView(R.id.pdf_dialog_no_items_text)
    TextView noItemsMessage;

    @BindView(R.id.pdf_dialog_cancel_button)
    Button cancelBtn;

    @BindView(R.id.pdf_dialog_send_button)
    Button sendBtn;

    @BindView(R.id.pdf_dialog_close_button)
    Button closeBtn;

    @BindView(R.id.pdf_dialog_pb)
    ProgressBar pbLoading;

    private EndlessScrollListener scrollListener;

    private AcceptedExpenseAdapter adapter;

    /**
     * Raw range from the intent, kept only for the share subject; the presenter holds its own
     * reformatted pair.
     */
    private String dateFrom, dateTo;

    /**
     * Returns null until initViews has run component.inject(this), because presenter is only set
     * by that injection.
     */
    @Override
    protected ViewBoundPresenter createPresenter() {
        return presenter;
    }

    /**
     * Builds the activity subcomponent from the application component and a module bound to this
     * activity, then injects presenter and fileUtils; the adapter and scroll listener created in
     * onCreate use both.
     */
    @Override
    protected void initViews() {

        ExpensePdfDialogActivityComponent.Builder builder = ExpensePdfDialogActivityComponent.builder();
        builder.appComponent = Preconditions.checkNotNull(((App) getApplication()).getComponent());
        builder.module = Preconditions.checkNotNull(new ExpensePdfDialogActivityModule(this));
        if (builder.module == null) {
            throw new IllegalStateException(ExpensePdfDialogActivityModule.class.getCanonicalName() + " must be set");
        }
        if (builder.appComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
        component = new ExpensePdfDialogActivityComponent(builder, (byte) 0);
        component.inject(this);
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.dialog_expense_report_pdf_selector;
    }

    @Override
    public void showLoading() {

        pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {

        pbLoading.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Everything below uses bound views and injected fields, so they must already be set when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setAutoMeasureEnabled(true);
        rvList.setLayoutManager(lm);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(false);

        adapter = new AcceptedExpenseAdapter(fileUtils, this);
        rvList.setAdapter(adapter);

        // Later pages re-fetch with the presenter's stored, already formatted dates, so
        // fetchExpenses sees no change and only appends; e.g. onLoadMore(2) sets pageIndex to 2
        // and requests page 2 of the same range.
        scrollListener = new EndlessScrollListener(lm) {

            @Override
            public void onLoadMore(int page) {

                presenter.pageIndex = page;
                presenter.fetchExpenses(presenter.dateFrom, presenter.dateTo);
            }
        };

        rvList.addOnScrollListener(scrollListener);

        // The intent must carry the from extra, or getExtras() or the presenter fails on null; a
        // missing (cleared) to date makes the range the from day alone. The raw strings are kept
        // for the mail subject; the presenter gets reformatted copies.
        dateFrom = getIntent().getExtras().getString("EXTRA_DATE_FROM");
        dateTo = getIntent().getExtras().getString("EXTRA_DATE_TO", dateFrom);

        presenter.loadExpenses(dateFrom, dateTo);
    }

    @Override
    public void showNoItems(String from, String to) {

        // Leaves only the message, with both dates passed through ViewUtils.reformatDate as
        // dd/MM/yyyy, and the close button, which also just finishes.
        noItemsMessage.setText(String.format(Locale.getDefault(), getString(R.string.expense_pdf_dialog_no_item_text), ViewUtils.reformatDate(from, "dd/MM/yyyy"), ViewUtils.reformatDate(to, "dd/MM/yyyy")));

        tvDialogHeader.setVisibility(View.GONE);
        rvList.setVisibility(View.GONE);

        sendBtn.setVisibility(View.GONE);
        cancelBtn.setVisibility(View.GONE);

        noItemsMessage.setVisibility(View.VISIBLE);
        closeBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAcceptedExpenses(List<Event> expenses) {

        tvDialogHeader.setVisibility(View.VISIBLE);

        sendBtn.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.VISIBLE);

        // Each page is sorted on its own before being appended, so the comparator's order holds
        // within a page, not across pages already shown.
        Collections.sort(expenses, new EventIdComparator(adapter));
        adapter.items.addAll(expenses);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void resetPage(int page) {

        // Only page 1 clears rows and scroll state; any other page leaves them so new results
        // append.
        if (page == 1) {
            scrollListener.resetState();
            adapter.items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.pdf_dialog_cancel_button, R.id.pdf_dialog_close_button})
    public void cancelButtonHasBeenClicked() {

        finish();
    }

    @OnClick(R.id.pdf_dialog_send_button)
    public void sendButtonHasBeenClicked() {

        final ExpensePdfPresenter presenter = this.presenter;
        // Sends each listed event's title, in list order, to the upload store; the callback goes
        // through the presenter's view, so an error shows a connection message, a failure a
        // storage message, and success passes the returned names to sharePdfs.
        List<Event> events = adapter.items;

        List<String> expensesID = new ArrayList<>(events.size());

        for (Event e : events)
            expensesID.add(e.title);

        presenter.pdfStore.uploadImages(expensesID, new ListListener() {

            @Override
            public void onError() {

                presenter.view.showMessage(R.string.error_connection);
            }

            @Override
            public void onSuccess(List<String> month) {

                presenter.view.sharePdfs(month);
            }

            @Override
            public void onFailure() {

                presenter.view.showMessage(R.string.error_store_pdf);
            }
        });
    }

    @Override
    public void sharePdfs(List<String> month) {

        // All PDFs go out in one multi-attachment intent.
        Intent i = new Intent(Intent.ACTION_SEND_MULTIPLE);
        i.setType("application/pdf");

        ArrayList<Uri> uris = new ArrayList<Uri>();

        // general expense report pdf
        uris.add(Uri.fromFile(S3TransferManager.getImageFile("notaGasto.pdf", false)));

        // Returned names are looked up with the second flag true and skipped when their file does
        // not exist; the general report above is added without that check.
        for (String name : month) {

            if (S3TransferManager.getImageFile(name, true).exists())
                uris.add(Uri.fromFile(S3TransferManager.getImageFile(name, true)));
        }

        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"expenses@company.example"});
        // The subject uses the raw intent dates, not the presenter's reformatted ones.
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.user_label_subject_share_pdf_expenses, dateFrom, dateTo));
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        startActivity(i);
    }
}
