/*
 * Holds Retrofit declarations for the offering site: a form-encoded cookie login, a fixed menu
 * path and a paged posts query.
 */
package com.calrebex.myvector.domain.service;

import com.calrebex.myvector.domain.auth.AuthenticationResponse;
import com.calrebex.myvector.model.AcfPost;
import com.calrebex.myvector.model.project.ItemList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrendsService
{

    @FormUrlEncoded
    @POST("offering/api/auth/generate_auth_cookie")
    Call<AuthenticationResponse> userLogin(@Field("username") String username, @Field("password") String password);

    @GET("offering/wp-json/wp-api-menus/v2/menus/4")
    Call<ItemList> getSectionMenuList();

    /**
     * The leading slash makes this path resolve from the host root, dropping any path in the base
     * URL, unlike the two relative paths above.
     */
    @GET("/offering/wp-json/wp/v2/posts")
    Call<List<AcfPost>> getOfferingNewsById(@Query("categories") int offeringCategory, @Query("page") int page, @Query("per_page") int postPerPage);

}
