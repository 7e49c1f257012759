/*
 * Implements the GMS calls over Retrofit's GmsService. Most fetch methods wrap one query object in
 * a one-element list, set it as the data of a GmsRequest together with an action and method name,
 * and enqueue getGmsData. The callback then receives the ActionResult list through onResults on a
 * 2xx reply, or a method-specific string resource through onProgress on an error status or network
 * failure. sendImputation instead sends three requests in one multi-action call and fails if any
 * result is typed "exception". downloadImputationPdf streams the returned body to a local file
 * through writePdfToFile before reporting, and login exists both as a blocking call and as a
 * callback call.
 */
package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.callback2.ListListener;
import com.calrebex.myvector.domain.callback2.ModelListener;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.query.CurrencyRequest;
import com.calrebex.myvector.domain.query.DateSortRequest;
import com.calrebex.myvector.domain.query.ExpenseRequest;
import com.calrebex.myvector.domain.query.GmsJiraRequest;
import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.query.ImputationFilterRequest;
import com.calrebex.myvector.domain.query.ImputationQueryRequest;
import com.calrebex.myvector.domain.query.ImputationRequest;
import com.calrebex.myvector.domain.query.ProjectSearchRequest;
import com.calrebex.myvector.domain.query.RecordQuery;
import com.calrebex.myvector.domain.query.WeekReportFilterRequest;
import com.calrebex.myvector.domain.query.WeekReportRequest;
import com.calrebex.myvector.domain.response.ActionResult;
import com.calrebex.myvector.domain.service.GmsService;
import com.calrebex.myvector.storage.S3TransferManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public final class GmsRepositoryImpl implements GmsRepository {

    private GmsService gmsService;
    private S3TransferManager fileStorage;

    public GmsRepositoryImpl(GmsService gmsService, S3TransferManager fileStorage) {
        this.gmsService = gmsService;
        this.fileStorage = fileStorage;
    }

    @Override
    public final Response<ResponseBody> userLoginSync(String username, String password) throws IOException {
        // execute() blocks the calling thread until the reply arrives; unlike userLogin, a non-2xx
        // reply is returned as is rather than turned into an error, and only a transport problem
        // throws IOException.
        return this.gmsService.userLogin(username, password, false).execute();
    }

    @Override
    public final void downloadImputationPdf(List<String> filenames, final ListListener callback) {
        // The request names "notaGasto.pdf", the same name writePdfToFile uses for the local copy;
        // filenames lists the keys to include.
        this.gmsService.getImputationPdf("notaGasto.pdf", filenames).enqueue(new Callback<ResponseBody>() {
            @Override
            public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Only a 2xx reply whose body was written out completely counts as success.
                    if (GmsRepositoryImpl.writePdfToFile(response.body())) {
                        // The callback receives the requested names, not the file or its location.
                        callback.onSuccess(filenames);
                    } else {
                        callback.onFailure();
                    }
                } else {
                    // Both an HTTP error here and a network failure below map to onError.
                    // onFailure is kept for a body that could not be written.
                    callback.onError();
                }
            }

            @Override
            public final void onFailure(Call<ResponseBody> call, Throwable throwable) {
                callback.onError();
            }
        });
    }

    /**
     * Copies the body stream into the file from S3TransferManager.getImageFile("notaGasto.pdf",
     * false), replacing any earlier contents since FileOutputStream truncates, and returns true
     * only when the copy, the flush and both closes finish without an IOException.
     */
    static boolean writePdfToFile(ResponseBody body) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        boolean success = false;
        try {
            File imputationPdf = S3TransferManager.getImageFile("notaGasto.pdf", false);
            try {
                byte[] data = new byte[4096];
                // contentLength() is -1 when the server sends no length; the value only feeds the
                // progress log, so an unknown size does not stop the copy.
                long contentSize = body.contentLength();
                long progress = 0L;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(imputationPdf);

                int readedBytes;

                // read returns -1 at end of stream, and writing only readedBytes keeps stale bytes
                // from an earlier chunk out of a short one. For a 10000-byte body with full reads
                // the chunks are 4096, 4096 and 1808, and the log shows 4096, 8192 and 10000.
                while ((readedBytes = inputStream.read(data)) != -1) {
                    outputStream.write(data, 0, readedBytes);
                    progress += readedBytes;

                    Timber.d("file download: " + progress + " of " + contentSize);
                }

                outputStream.flush();
            } finally {
                // The nested finally closes outputStream even when closing inputStream throws; an
                // IOException from either close still reaches the catch below.
                try {
                    if (inputStream != null) inputStream.close();
                } finally {
                    if (outputStream != null) outputStream.close();
                }
            }
            // Reached only after the copy and both closes succeed; any IOException skips it and
            // leaves success false.
            success = true;
        } catch (IOException e) {
            // Any read, write or close error is reported as a failed download
        }
        return success;
    }

    @Override
    public final void sendImputation(ExpenseRequest impute, DateSortRequest searchLastRecords, String imputeAction, String imputeMethod, final ModelListener listener) {
        // The single imputation is wrapped in a one-element list, like the data lists of the other
        // GmsRequests built here.
        List<ExpenseRequest> imputeList = new ArrayList<>();
        imputeList.add(impute);
        GmsRequest imputeQuery = new GmsRequest<>();
        imputeQuery.setAction(imputeAction);
        imputeQuery.setMethod(imputeMethod);
        imputeQuery.setType("rpc");
        // Only the imputation request sets type "rpc" and tid 25; the search request leaves both
        // unset.
        imputeQuery.setTid(25);
        imputeQuery.setData(imputeList);
        GmsRequest searchQuery = new GmsRequest<>();
        searchQuery.setAction("imputacionGastoController");
        searchQuery.setMethod("list");
        // Arrays.asList gives a fixed-size one-element list holding searchLastRecords.
        searchQuery.setData(Arrays.asList(searchLastRecords));

        // The record list is requested before and after the imputation
        List<GmsRequest> queries = new ArrayList<>();
        // The same searchQuery instance fills positions 0 and 2, so both list requests serialize
        // identically and any edit to it affects both entries.
        queries.add(searchQuery);
        queries.add(imputeQuery);
        queries.add(searchQuery);

        gmsService.getGmsMultiActionData(queries).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    boolean success = true;
                    // One "exception" entry anywhere fails the whole batch; for results typed rpc,
                    // exception, rpc the loop stops at the second entry and success is false.
                    for (ActionResult action : response.body()) {
                        if ("exception".equals(action.type)) {
                            success = false;
                            break;
                        }
                    }
                    if (success) {
                        // The listener gets every result unfiltered, including both record lists.
                        listener.onSuccess(response.body());
                    } else {
                        // An "exception" entry and an HTTP error both map to onError, while a
                        // network failure maps to onFailure.
                        listener.onError();
                    }
                } else {
                    listener.onError();
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                listener.onFailure();
            }
        });
    }

    @Override
    public final void fetchJiras(GmsJiraRequest request, final ListCallback<ActionResult> callback) {
        // The caller's GmsJiraRequest is sent as is; no GmsRequest wrapper is built here.
        gmsService.getGmsData(request).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    // The same error_gms_jiras_failure message serves an error status, a network
                    // failure, and fetchJirasByQuery.
                    callback.onProgress(R.string.error_gms_jiras_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_jiras_failure);
            }
        });
    }

    @Override
    public final void fetchCategories2(ImputationFilterRequest categoriesQuery, final ListCallback<ActionResult> callback) {
        List<ImputationFilterRequest> categoriesList = new ArrayList<>();
        categoriesList.add(categoriesQuery);
        GmsRequest imputationQuery = new GmsRequest<>();
        imputationQuery.setAction("imputacionGastoController");
        // Action and method are fixed here; the caller supplies only the filter.
        imputationQuery.setMethod("categorias2Imputables");
        imputationQuery.setData(categoriesList);
        gmsService.getGmsData(imputationQuery).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_failure);
            }
        });
    }

    @Override
    public final void fetchGmsData(GmsRequest gmsQuery, final ListCallback<ActionResult> callback) {
        // Sends the caller-built GmsRequest unchanged, so action, method and data are all the
        // caller's.
        gmsService.getGmsData(gmsQuery).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_send_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_send_failure);
            }
        });
    }

    @Override
    public final void fetchCurrencies(final ListCallback<ActionResult> callback) {
        // A CurrencyRequest with no fields set here serves as the query data for the combo list.
        CurrencyRequest currencyQuery = new CurrencyRequest();
        List<CurrencyRequest> currencyList = new ArrayList<>();
        currencyList.add(currencyQuery);
        GmsRequest currencyGms = new GmsRequest<>();
        currencyGms.setAction("combosController");
        currencyGms.setMethod("list");
        currencyGms.setData(currencyList);
        gmsService.getGmsData(currencyGms).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_currency_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_currency_failure);
            }
        });
    }

    @Override
    public final void fetchWorkOrders(String projectId, final ListCallback<ActionResult> callback) {
        RecordQuery workOrderQuery = new RecordQuery();
        // The project id goes into proyectoId, the only field set on this query.
        workOrderQuery.proyectoId = projectId;
        List<RecordQuery> workOrderList = new ArrayList<>();
        workOrderList.add(workOrderQuery);
        GmsRequest workOrderGms = new GmsRequest<>();
        workOrderGms.setAction("imputacionGastoController");
        workOrderGms.setMethod("ordenesTrabajoImputables");
        workOrderGms.setData(workOrderList);
        gmsService.getGmsData(workOrderGms).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_work_orders_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_work_orders_failure);
            }
        });
    }

    @Override
    public final void fetchProjects(String action, String method, ImputationRequest projectsQuery, final ListCallback<ActionResult> callback) {
        List<ImputationRequest> gmsDataList = new ArrayList<>();
        gmsDataList.add(projectsQuery);
        GmsRequest projectsGms = new GmsRequest<>();
        projectsGms.setAction(action);
        projectsGms.setMethod(method);
        projectsGms.setData(gmsDataList);
        gmsService.getGmsData(projectsGms).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_projects_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_projects_failure);
            }
        });
    }

    @Override
    public final void fetchJirasByQuery(String action, String method, ProjectSearchRequest request, final ListCallback<ActionResult> callback) {
        List<ProjectSearchRequest> gmsDataList = new ArrayList<>();
        gmsDataList.add(request);
        GmsRequest jirasGms = new GmsRequest<>();
        jirasGms.setAction(action);
        jirasGms.setMethod(method);
        jirasGms.setData(gmsDataList);
        gmsService.getGmsData(jirasGms).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_jiras_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_jiras_failure);
            }
        });
    }

    @Override
    public final void fetchGmsSearch(String action, String method, WeekReportRequest request, final ListCallback<ActionResult> callback) {
        List<WeekReportRequest> requestList = new ArrayList<>();
        requestList.add(request);

        GmsRequest gmsQuery = new GmsRequest<>();
        gmsQuery.setAction(action);
        gmsQuery.setMethod(method);
        gmsQuery.setData(requestList);
        // This search request carries tid 14, while fetchLines sends its request with no tid set.
        gmsQuery.setTid(14);

        gmsService.getGmsData(gmsQuery).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_failure);
            }
        });
    }

    @Override
    public final void fetchLines(String action, String method, WeekReportFilterRequest request, final ListCallback<ActionResult> callback) {
        List<WeekReportFilterRequest> request2 = new ArrayList<>();
        request2.add(request);

        GmsRequest gmsQuery2 = new GmsRequest<>();
        gmsQuery2.setAction(action);
        gmsQuery2.setMethod(method);
        gmsQuery2.setData(request2);

        gmsService.getGmsData(gmsQuery2).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    // Search and lines failures share the generic error_gms_failure message with
                    // fetchCategories2.
                    callback.onProgress(R.string.error_gms_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_failure);
            }
        });
    }

    @Override
    public final void userLogin(String username, String password, final ResultCallback callback) {
        // The same login call as userLoginSync, run asynchronously with the same false argument.
        gmsService.userLogin(username, password, false).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An error status, like a network failure, reports error_gms_login_failure.
                if (response.isSuccessful()) {
                    // A successful login reports a null result; the response body is never read.
                    callback.onResult(null);
                } else {
                    callback.onProgress(R.string.error_gms_login_failure);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onProgress(R.string.error_gms_login_failure);
            }
        });
    }

    @Override
    public final void fetchCategories1(String projectId, String workOrderId, final ListCallback<ActionResult> callback) {
        ImputationQueryRequest imputationQuery = new ImputationQueryRequest();
        // Both ids go into one ImputationQueryRequest, sent as a one-element list under the fixed
        // categorias1Imputables method.
        imputationQuery.projectId = projectId;
        imputationQuery.workOrderId = workOrderId;
        List<ImputationQueryRequest> imputationList = new ArrayList<>();
        imputationList.add(imputationQuery);
        GmsRequest imputationGms = new GmsRequest<>();
        imputationGms.setAction("imputacionGastoController");
        imputationGms.setMethod("categorias1Imputables");
        imputationGms.setData(imputationList);
        gmsService.getGmsData(imputationGms).enqueue(new Callback<List<ActionResult>>() {
            @Override
            public void onResponse(Call<List<ActionResult>> call, Response<List<ActionResult>> response) {
                if (response.isSuccessful()) {
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_gms_categories_failure);
                }
            }

            @Override
            public void onFailure(Call<List<ActionResult>> call, Throwable t) {
                callback.onProgress(R.string.error_gms_categories_failure);
            }
        });
    }

}
