/*
 * Receives the second-level categories, stores them as the presenter's categories, chooses typeId,
 * shows or hides the category block, and then reselects the edited entry's category.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.response.ActionResult;

import java.util.List;

final class TypesCallback implements ListCallback<ActionResult> {
    final AddHourPresenter presenter;
    final int imputationType;

    TypesCallback(AddHourPresenter presenter, int imputationType) {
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
            presenter.categories = results.get(0).result.records;
            // typeId comes from the view's selected index when the list is long enough, else from
            // the first item; for example, index 3 with two items picks item 0, and an empty list
            // keeps the old typeId.
            if (presenter.categories.size() > presenter.host.getSelectedIndex()) {
                presenter.typeId = presenter.categories.get(presenter.host.getSelectedIndex()).recordId;
            } else if (!presenter.categories.isEmpty()) {
                presenter.typeId = presenter.categories.get(0).recordId;
            }
            // With imputationType 1 from loadCategories, the block shows only when at least one
            // item came back.
            if (imputationType >= 0 && presenter.categories.size() >= imputationType) {
                presenter.host.setCategoriesVisible(true);
                presenter.host.setCategories(presenter.categories);
            } else {
                presenter.host.setCategoriesVisible(false);
            }
            if (presenter.editedHour != null) {
                presenter.host.selectCategory(presenter.editedHour.owner);
            }
        }
    }
}
