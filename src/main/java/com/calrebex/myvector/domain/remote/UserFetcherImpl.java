/*
 * Performs a blocking login through TrendsRepository.loginSync and returns the Retrofit response
 * as it is. Callers check isSuccessful and read the parsed AuthenticationResponse from its body,
 * and any IOException propagates to the caller.
 */
package com.calrebex.myvector.domain.remote;

import java.io.IOException;

import retrofit2.Response;

import com.calrebex.myvector.domain.auth.AuthenticationResponse;
import com.calrebex.myvector.domain.remote2.TrendsRepository;

public final class UserFetcherImpl implements UserFetcher {
    private TrendsRepository trendsRepository;

    public UserFetcherImpl(TrendsRepository trendsRepository) {
        this.trendsRepository = trendsRepository;
    }

    @Override
    public final Response<AuthenticationResponse> fetchUser(String username, String password) throws IOException {
        return this.trendsRepository.loginSync(username, password);
    }
}
