/*
 * Contract for a blocking login that returns a typed AuthenticationResponse wrapped in a Retrofit
 * Response.
 */
package com.calrebex.myvector.domain.remote;

import java.io.IOException;

import retrofit2.Response;

import com.calrebex.myvector.domain.auth.AuthenticationResponse;

public interface UserFetcher {
    public Response<AuthenticationResponse> fetchUser(String username, String password) throws IOException;
}
