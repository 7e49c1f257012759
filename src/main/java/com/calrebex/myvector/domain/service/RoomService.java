/*
 * All four calls use absolute URLs, so the client's base URL is never used. The Authorization
 * value is sent exactly as passed, with no prefix added here. The three calls after
 * startConversation are keyed by a conversationId in the path.
 */
package com.calrebex.myvector.domain.service;

import com.calrebex.myvector.domain.botframework.HistoryResponse;
import com.calrebex.myvector.domain.botframework.MessageRequest;
import com.calrebex.myvector.domain.login.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Bot Framework Direct Line conversation endpoints.
 */
public interface RoomService
{
    @Headers("Content-Type: application/json")
    @POST("https://directline.botframework.com/v3/directline/conversations")
    Call<LoginResponse> startConversation(
            @Header("Authorization") String password);

    /**
     * Posts one activity to the conversation. The reply is read as an untyped Object, so no field
     * of it is mapped.
     */
    @Headers("Content-Type: application/json")
    @POST("https://directline.botframework.com/v3/directline/conversations/{conversationId}/activities")
    Call<Object> sendMessage(
            @Header("Authorization") String password,
            @Path("conversationId") String conversationId,
            @Body MessageRequest message);

    /**
     * This is a GET on the conversation resource, and it reuses LoginResponse as its reply type.
     */
    @GET("https://directline.botframework.com/v3/directline/conversations/{conversationId}")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> reconectConversation(
            @Header("Authorization") String password,
            @Path("conversationId") String conversationId);

    @GET("https://directline.botframework.com/v3/directline/conversations/{conversationId}/activities")
    @Headers("Content-Type: application/json")
    Call<HistoryResponse> getHistoryByConversationId(
            @Header("Authorization") String password,
            @Path("conversationId") String conversationId);

}
