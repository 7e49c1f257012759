/*
 * Holds Retrofit declarations for intranet calls whose replies are read as plain strings or raw
 * bodies. They mix a caller-supplied URL, a path relative to the base URL and two absolute
 * admin-ajax posts.
 */
package com.calrebex.myvector.domain.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface IntranetServiceXml
{

    /**
     * This POST has no form fields, so the form content type is sent only through this header.
     */
    @Headers( "Content-Type: application/x-www-form-urlencoded")
    @POST
    Call<String> getIntranetNewsById(@Url String tempUrl);

    @GET("el-grupo/vector-responsable/")
    Call<String> getUserProfile();

    @FormUrlEncoded
    @POST("https://intranet.company.example/wp-admin/admin-ajax.php")
    Call<ResponseBody> userLogin(@Field("username") String username, @Field("password") String password, @Field("action") String action);

    @FormUrlEncoded
    @POST("https://intranet.company.example/wp-admin/admin-ajax.php")
    Call<String> saveUserInfo(@Field("action") String action, @Field("attr") String alias, @Field("val") String data);

}
