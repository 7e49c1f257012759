/*
 * Handles the answer to saveExpense. On success it reads three results: the first and third are
 * compared by total and record list, and the second names the method that ran. It collects the ids
 * that appear only in the third list, uploads any pending image to them or to the loaded event's
 * title, then either sends the saved expenses (mode 101) or finishes the screen. Errors, failures
 * and any NullPointerException while reading the results show the send error and hide progress.
 */
package com.calrebex.myvector.ui.gms.expenses.add;

import com.calrebex.myvector.domain.callback2.ModelListener;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;
import java.io.File;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class SaveExpenseCallback implements ModelListener {

    private final ExpenseAddPresenter presenter;
    private final int mode;

    SaveExpenseCallback(ExpenseAddPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onError() {
        presenter.host.showSendError();
        presenter.host.hideProgress();
    }

    @Override
    public void onSuccess(List<ActionResult> actionResults) {

        try {

            final ActionResult actionResult2 = actionResults.get(0);
            final ActionResult actionResult1 = actionResults.get(1);
            final ActionResult actionResult0 = actionResults.get(2);

            // Ids of the records that appeared after saving
            final List<String> expensesIds = new ArrayList<>();
            // Runs only when the third total is larger. For example, totals 4 and 6 collect every
            // record of the third list that the first list does not contain, as judged by equals.
            if (actionResult2.result.total < actionResult0.result.total) {

                final List<Imputacion> oldExpenses = actionResult2.result.records;
                final List<Imputacion> newExpenses = actionResult0.result.records;

                for (Imputacion record : newExpenses) {
                    if (!oldExpenses.contains(record)) {
                        expensesIds.add(record.recordId);
                    }
                }
            }

            // Each collected id gets the same image; with no collected ids, the loaded event's
            // title is used instead. After that, the local file is deleted and imagePath is
            // cleared.
            if (presenter.s3TransferManager.imagePath != null) {
                if (!expensesIds.isEmpty()) {
                    for (String expenseId : expensesIds) {
                        presenter.s3TransferManager.uploadImage(presenter.s3TransferManager.imagePath, expenseId);
                    }
                } else {
                    if (presenter.event.title != null) {
                        presenter.s3TransferManager.uploadImage(presenter.s3TransferManager.imagePath, presenter.event.title);
                    }
                }
                new File(presenter.s3TransferManager.imagePath).delete();
                presenter.s3TransferManager.imagePath = null;
            }

            presenter.host.hideProgress();

            // The second result's method picks the path; any other method stops here, with
            // progress already hidden.
            if ("create".equals(actionResult1.method)) {
                presenter.ready = true;
                presenter.modified = false;
                // 101: the expense is sent right after saving
                if (mode == 101) {
                    presenter.sendExpenses(expensesIds);
                } else {
                    presenter.host.finishWithResult("updated", presenter.dateText, 1);
                }

            } else if ("update".equals(actionResult1.method)) {
                presenter.modified = false;
                if (mode == 101) {
                    // An update sends only the loaded event's title as the id.
                    presenter.sendExpenses(Collections.singletonList(presenter.event.title));
                } else {
                    presenter.host.finishWithResult("updated", presenter.dateText, 1);
                }
            }

        } catch (NullPointerException e) {
            presenter.host.showSendError();
            presenter.host.hideProgress();
        }

    }

    @Override
    public void onFailure() {
        presenter.host.showSendError();
        presenter.host.hideProgress();
    }

}
