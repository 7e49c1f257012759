/*
 * Receives the first-level categories requested by loadCategories, stores them in the presenter,
 * makes the first one the current categoryId and shows the list. It then requests the second level
 * for the stored project, work order and that category, passing its imputationType on to
 * TypesCallback. A null result changes nothing, and an empty list is shown without the follow-up
 * request, so categoryId keeps its previous value.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.query.ImputationRequest;
import com.calrebex.myvector.domain.response.ActionResult;

import java.util.List;

final class CategoriesCallback implements ListCallback<ActionResult> {
    final AddHourPresenter presenter;
    final int imputationType;

    CategoriesCallback(AddHourPresenter presenter, int imputationType) {
        this.presenter = presenter;
        this.imputationType = imputationType;
    }

    @Override
    public void onProgress(int progressMessage) {
        presenter.host.showMessage(progressMessage);
    }

    @Override
    public void onResults(List<ActionResult> results) {
        if (results.get(0).result != null) {
            // These results replace the presenter's list until TypesCallback overwrites it with
            // the second level.
            presenter.categories = results.get(0).result.records;
            if (presenter.categories.isEmpty()) {
                presenter.host.setCategories(presenter.categories);
                return;
            }
            // The first category becomes the default.
            presenter.categoryId = presenter.categories.get(0).recordId;
            presenter.host.setCategories(presenter.categories);

            // Load the second-level categories for the selected project, work order and category
            ImputationRequest request = new ImputationRequest();
            request.workOrderId = presenter.workOrderId;
            request.projectId = presenter.projectId;
            request.category1Id = presenter.categoryId;
            presenter.useCase.requestRecords("imputacionHoraController", "categorias2Imputables", request,
                    new TypesCallback(presenter, imputationType));
        }
    }
}
