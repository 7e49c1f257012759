/*
 * Runs a blocking login through GmsRepository.userLoginSync and returns its Retrofit response as
 * it is. SessionExpiryInterceptor calls a RemoteFetcher from the app component and only checks
 * isSuccessful on the result.
 */
package com.calrebex.myvector.domain.remote;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import com.calrebex.myvector.domain.remote2.GmsRepository;

public final class RemoteFetcherImpl implements RemoteFetcher {
    private GmsRepository gmsRepository;

    public RemoteFetcherImpl(GmsRepository gmsRepository) {
        this.gmsRepository = gmsRepository;
    }

    @Override
    public final Response<ResponseBody> fetch(String user, String pass) throws IOException {
        return this.gmsRepository.userLoginSync(user, pass);
    }
}
