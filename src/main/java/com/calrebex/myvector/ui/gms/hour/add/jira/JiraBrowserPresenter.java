/*
 * Turns search text into a paged issue search through ReportService and gives the results to the
 * bound view as key/value rows. searchIssues shows loading on host and sends the request. The
 * callback checks view for null, hides loading, then shows the issues, a no-results notice or an
 * error.
 */
package com.calrebex.myvector.ui.gms.hour.add.jira;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.query.ProjectSearchRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.response.Imputacion;
import com.calrebex.myvector.domain.service2.ReportService;
import com.calrebex.myvector.schedule.KeyValue;
import com.calrebex.myvector.ui.base.ViewBoundPresenter;

import java.util.ArrayList;
import java.util.List;

public class JiraBrowserPresenter extends ViewBoundPresenter<JiraBrowserView>{

    /**
     * Holds the issues from the last non-empty result.
     */
    List<Imputacion> issues;

    private ReportService dataManager;

    public JiraBrowserPresenter(JiraBrowserActivity activity, ReportService dataManager){
        super(activity);
        this.dataManager = dataManager;
    }

    public void searchIssues(String projectId,String description, int page){
        host.showLoading();



        ProjectSearchRequest pssr = new ProjectSearchRequest();
        pssr.projectId = projectId;
        pssr.description = description;
        // The typed text is sent as both description and key, and the page size is fixed at 25 per
        // request.
        pssr.key = description;
        pssr.pageNumber = page;
        pssr.pageSize = 25;


        dataManager.requestReport("imputacionHoraController","searchIssues",pssr, new ListCallback<ActionResult>() {
            @Override
            public void onResults(List<ActionResult> list) {
                // Results can arrive after the view has detached; with a null view they are
                // dropped.
                if(view == null) return;

                view.hideLoading();

                // Only the first ActionResult is read; a null result or an empty issue list is
                // treated as no results.
                if(list.get(0).result != null && list.get(0).result.issues.size() > 0){
                    issues = list.get(0).result.issues;
                    List<KeyValue> keyValues = new ArrayList<>(issues.size());
                    for (Imputacion issue : issues) {
                        KeyValue keyValue = new KeyValue();
                        keyValue.key = issue.clave;
                        keyValue.value = issue.descripcion;
                        keyValues.add(keyValue);
                    }
                    view.showJiraIssues(keyValues);
                } else {
                    view.showNoResults();
                }


            }

            @Override
            public void onProgress(int percent) {
                if(view == null) return;

                view.hideLoading();
                view.showError(percent);
            }
        });

    }

}
