package com.calrebex.myvector.ui.gms.expenses.add;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.response.ActionResult;

import java.util.List;

/**
 * Stores the id of the first record of the first result as the report category code, or null
 * when there is none.
 */
final class FirstItemCodeCallback implements ListCallback<ActionResult> {

    final ExpenseAddPresenter presenter;

    FirstItemCodeCallback(ExpenseAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResults(List<ActionResult> results) {
        // An empty result or record list leaves no code, not the one of an earlier category.
        presenter.firstItemCode = results.isEmpty() || results.get(0).result.records.isEmpty()
                ? null : results.get(0).result.records.get(0).recordId;
    }

    @Override
    public void onProgress(int error) {
        presenter.host.showMessage(error);
    }

}
