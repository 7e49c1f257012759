/*
 * Holds Retrofit declarations for the intranet's admin-ajax script whose replies are parsed into
 * response objects. All three calls target that one script and are told apart by the action value
 * they send.
 */
package com.calrebex.myvector.domain.service;

import com.calrebex.myvector.domain.upload.PostsResponse;
import com.calrebex.myvector.domain.upload.SearchResponse;
import com.calrebex.myvector.domain.upload.UploadImageResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IntranetServiceJson
{
    /**
     * This relative path resolves against the Retrofit base URL, unlike the two absolute-URL calls
     * below it.
     */
    @Headers({"Accept: */*", "Accept-Language: es-ES,es;q=0.8"})
    @Multipart
    @POST("wp-admin/admin-ajax.php")
    Call<UploadImageResponse> sendImage(@Part MultipartBody.Part file, @Part MultipartBody.Part action);

    @FormUrlEncoded
    @POST("https://intranet.company.example/wp-admin/admin-ajax.php")
    Call<PostsResponse> getIntranetNews(@Field("cat") String category, @Field("posts_per_page") String newsPerPage,
                                        @Field("action") String action);

    @FormUrlEncoded
    @POST("https://intranet.company.example/wp-admin/admin-ajax.php")
    Call<SearchResponse> doDirectorySearch(@Field("page") int page, @Field("search") String query, @Field("deparments") String departments,
                                           @Field("cities") String cities, @Field("show") String show, @Field("action") String action);
}
