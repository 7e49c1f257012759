/*
 * Loads approved expenses page by page for a date range and pushes them to ExpensePdfView.
 * loadExpenses shows the spinner and reformats the dates; fetchExpenses decides whether the range
 * changed, resets paging if so and requests one page from the list action. The callback keeps only
 * records in state APROBADO, turns them into Events and tells the view to clear, append or show
 * the empty message. pdfStore, pageIndex and the stored dates are package-visible because the
 * activity's send button and scroll listener use them.
 */
package com.calrebex.myvector.ui.gms.expenses.pdf.dialog;

import com.calrebex.myvector.domain.query.WeekReportRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.service2.ActionService;
import com.calrebex.myvector.domain.service2.UploadService;
import com.calrebex.myvector.schedule.Event;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;
import com.calrebex.myvector.utils.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExpensePdfPresenter
        extends
        ViewBoundPresenter<ExpensePdfView> {

    private ActionService apiService;

    UploadService pdfStore;

    /**
     * Current page: 0 before the first fetch, set to 1 whenever the range changes or a page comes
     * back empty.
     */
    int pageIndex;

    String dateTo, dateFrom;

    @Inject
    public ExpensePdfPresenter(ExpensePdfDialogActivity activity, ActionService apiService, UploadService pdfStore) {

        super(activity);
        this.apiService = apiService;
        this.pdfStore = pdfStore;
    }

    public void loadExpenses(String dateFrom, String dateTo) {

        host.showLoading();

        fetchExpenses(DateUtils.reformatLongDate(dateFrom), DateUtils.reformatLongDate(dateTo));
    }

    void fetchExpenses(String dateFrom, String dateTo) {

        // On the first call the stored dates are null, so the range always counts as changed.
        boolean dateHasChanged = !dateFrom.equals(this.dateFrom) || !dateTo.equals(this.dateTo);

        if (dateHasChanged) {

            // resetPage gets the page before it is set to 1, so the view clears only if the old
            // range was on page 1; e.g. the first fetch passes 0 and clears nothing.
            host.resetPage(pageIndex);

            pageIndex = 1;
            this.dateFrom = dateFrom;
            this.dateTo = dateTo;
        }

        // The request uses the stored dates, which equal the arguments at this point whether or
        // not they changed.
        WeekReportRequest request = new WeekReportRequest(this.dateFrom, this.dateTo);
        request.pageNumber = pageIndex;
        apiService.requestAction("imputacionGastoController", "list", request,
                new ListCallback<ActionResult>() {

                    @Override
                    public void onProgress(int progress) {

                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onResults(List<ActionResult> response) {

                        // A result arriving while view is null is dropped.
                        if (view != null) {

                            view.hideLoading();

                            boolean isListNotEmpty = !response.get(0).result.records.isEmpty();

                            if (isListNotEmpty) {

                                // clears the list only when the first page is loaded
                                view.resetPage(pageIndex);

                                List<Event> items = new ArrayList<>();

                                for (Imputacion cast : response.get(0).result.records) {

                                    // just accepted items required
                                    if (cast.estado.equals("APROBADO")) {

                                        Event e = new Event(cast.recordId, cast.fechaGasto, DateUtils.dateFromMillis(cast.fechaGasto),
                                                DateUtils.dateFromMillis(cast.fechaHasta), cast.nombreCategoriaReporte,
                                                String.valueOf(cast.importe), false, cast.estado,
                                                cast.nombreOrdenTrabajo, cast.nombreProyecto,
                                                cast.nombreCategoriaVenta, cast.unidades, cast.precioUnitario,
                                                cast.monedaId, cast.comentarioImputador, cast.semanaFrom,
                                                cast.semanaTo, cast.comentarioAprobador);

                                        items.add(e);
                                    }
                                }

                                // A page with records but none approved shows the empty message
                                // only on page 1; a later page adds nothing and keeps the list as
                                // it is.
                                if (!items.isEmpty()) {
                                    view.showAcceptedExpenses(items);
                                } else if (pageIndex == 1) {
                                    view.showNoItems(ExpensePdfPresenter.this.dateFrom, ExpensePdfPresenter.this.dateTo);
                                }
                            } else {

                                // An empty page ends paging: on page 1 it means nothing at all in
                                // the range, and pageIndex goes back to 1 either way.
                                if (pageIndex == 1) {
                                    view.showNoItems(ExpensePdfPresenter.this.dateFrom, ExpensePdfPresenter.this.dateTo);
                                }

                                pageIndex = 1;
                            }
                        }
                    }
                });
    }
}
