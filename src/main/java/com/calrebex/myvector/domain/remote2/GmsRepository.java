/*
 * Declares the calls to the GMS backend: blocking and callback login, a PDF download for a list of
 * file keys, an expense imputation submit, and several list fetches that each return ActionResult
 * lists through a ListCallback. Some fetches take the action and method names from the caller,
 * while others take only their query data.
 */
package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.callback2.ListListener;
import com.calrebex.myvector.domain.callback2.ModelListener;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.query.DateSortRequest;
import com.calrebex.myvector.domain.query.ExpenseRequest;
import com.calrebex.myvector.domain.query.GmsJiraRequest;
import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.query.ImputationFilterRequest;
import com.calrebex.myvector.domain.query.ImputationRequest;
import com.calrebex.myvector.domain.query.ProjectSearchRequest;
import com.calrebex.myvector.domain.query.WeekReportFilterRequest;
import com.calrebex.myvector.domain.query.WeekReportRequest;
import com.calrebex.myvector.domain.response.ActionResult;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface GmsRepository {

    /**
     * Blocks until the reply arrives and returns the raw HTTP response, so the caller must check
     * the status itself; a transport failure surfaces as IOException.
     */
    Response<ResponseBody> userLoginSync(String username, String password) throws IOException;

    void downloadImputationPdf(List<String> fileKeys, ListListener callback);

    /**
     * searchLastRecords describes the record list fetched alongside the imputation, and
     * imputeAction and imputeMethod name the server operation applied to impute.
     */
    void sendImputation(ExpenseRequest impute, DateSortRequest searchLastRecords, String imputeAction, String imputeMethod, ModelListener callback);

    void fetchJiras(GmsJiraRequest request, ListCallback<ActionResult> callback);

    void fetchCategories2(ImputationFilterRequest request, ListCallback<ActionResult> callback);

    void fetchGmsData(GmsRequest gmsQuery, ListCallback<ActionResult> callback);

    void fetchCurrencies(ListCallback<ActionResult> callback);

    void fetchWorkOrders(String projectId, ListCallback<ActionResult> callback);

    void fetchProjects(String action, String method, ImputationRequest projectsQuery, ListCallback<ActionResult> callback);

    void fetchJirasByQuery(String action, String method, ProjectSearchRequest request, ListCallback<ActionResult> callback);

    void fetchGmsSearch(String action, String method, WeekReportRequest request, ListCallback<ActionResult> callback);

    void fetchLines(String action, String method, WeekReportFilterRequest request, ListCallback<ActionResult> callback);

    void userLogin(String username, String password, ResultCallback callback);

    /**
     * Unlike fetchCategories2, which takes a prepared filter request, this takes the project and
     * work order ids as plain strings.
     */
    void fetchCategories1(String projectId, String workOrderId, ListCallback<ActionResult> callback);
}
