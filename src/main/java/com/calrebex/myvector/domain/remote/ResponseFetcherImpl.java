/*
 * Performs a blocking login with DocumentRepository.loginSync and returns the Retrofit response
 * unchanged. Because the call blocks, it has to run off the UI thread, as it does inside
 * SessionExpiryInterceptor's chain.
 */
package com.calrebex.myvector.domain.remote;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import com.calrebex.myvector.domain.remote2.DocumentRepository;

public final class ResponseFetcherImpl implements ResponseFetcher {
    private DocumentRepository documentRepository;

    public ResponseFetcherImpl(DocumentRepository documentRepository) {
        this.documentRepository = documentRepository;
    }

    @Override
    public final Response<ResponseBody> fetchResponse(String username, String password) throws IOException {
        return this.documentRepository.loginSync(username, password);
    }
}
