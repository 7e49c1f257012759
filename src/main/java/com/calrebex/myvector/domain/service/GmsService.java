package com.calrebex.myvector.domain.service;

import com.calrebex.myvector.domain.query.GmsJiraRequest;
import com.calrebex.myvector.domain.query.GmsRequest;
import com.calrebex.myvector.domain.query.JiraCodesRequest;
import com.calrebex.myvector.domain.response.ActionResult;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Relative paths resolve against the Retrofit base URL. The absolute URLs on userLogin and
 * getUserNotifications bypass it, so those calls are unaffected if the base URL changes.
 */
public interface GmsService
{

    /**
     * Downloads the expense note PDF for the given imputation codes.
     *
     * @param download    download flag
     * @param imputations imputation codes
     */
    @POST("imputaciones/notaGasto.pdf")
    Call<ResponseBody> getImputationPdf(
            @Query("download") String download,
            @Query("gastos") List<String> imputations);

    /**
     * Form login against the security check endpoint.
     *
     * @param username user
     * @param password password
     * @param simple   simple login flag
     */
    @FormUrlEncoded
    @POST("https://gms.company.example/ngms-web/j_spring_security_check")
    Call<ResponseBody> userLogin(
            @Field("j_username") String username,
            @Field("j_password") String password,
            @Field("simple") boolean simple);

    /**
     * Sends an action to the router endpoint.
     *
     * @return list of actionResults.
     */
    @POST("router")
    Call<List<ActionResult>> getGmsData(@Body GmsJiraRequest action);

    /**
     * Uses an absolute URL, so it reaches this host regardless of the configured base URL.
     */
    @POST("https://gms.company.example/ngms-web/router")
    Call<List<ActionResult>> getUserNotifications(@Body GmsRequest notificationRemoteRequest);

    /**
     * Elements are left as plain Object, so the caller has to interpret their shape.
     */
    @POST("router")
    Call<List<Object>> getMonthDaysState(@Body JiraCodesRequest action);

    /**
     * Overloads the other getGmsData; Retrofit serializes whichever request type is passed as the
     * body.
     */
    @POST("router")
    Call<List<ActionResult>> getGmsData(@Body GmsRequest gmsRequest);

    /**
     * Sends several actions in one POST body and gets one list of results back.
     */
    @POST("router")
    Call<List<ActionResult>> getGmsMultiActionData(@Body List<GmsRequest> actions);
}
