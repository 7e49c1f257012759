/*
 * Shows the Jira codes returned for a project, or the empty state when there are none; a null
 * presenter view skips everything. Codes count as present only when the first record has text, and
 * the view gets copies holding just each record's id and text, while itemsList keeps the full
 * records.
 */
package com.calrebex.myvector.ui.gms.hour.add;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;

import java.util.ArrayList;
import java.util.List;

final class ImputableItemsCallback implements ListCallback<ActionResult> {
    final AddHourPresenter presenter;

    ImputableItemsCallback(AddHourPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(int progressMessage) {
        // A progress message also means no codes are shown.
        if (presenter.view != null) {
            presenter.view.showEmptyState();
        }
    }

    @Override
    public void onResults(List<ActionResult> results) {
        if (presenter.view != null) {
            if (results.get(0).result != null && results.get(0).result.records.size() > 0 &&
                    results.get(0).result.records.get(0).text != null) {
                presenter.itemsList = results.get(0).result.records;
                List<Imputacion> list = new ArrayList<>(presenter.itemsList.size());
                for (Imputacion i : presenter.itemsList) {
                    Imputacion imputacion = new Imputacion();
                    imputacion.recordId = i.recordId;
                    imputacion.text = i.text;
                    list.add(imputacion);
                }
                presenter.view.setJiraCodes(list);
            } else {
                presenter.view.showEmptyState();
            }
        }
    }
}
