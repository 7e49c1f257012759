/*
 * Contract for a blocking login that returns the raw Retrofit response or throws IOException.
 */
package com.calrebex.myvector.domain.remote;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public interface RemoteFetcher {
    public Response<ResponseBody> fetch(String user, String pass) throws IOException;
}
