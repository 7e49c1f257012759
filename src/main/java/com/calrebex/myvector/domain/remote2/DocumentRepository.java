package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.upload.UploadImageResponse;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * File operations on a document store. The callback methods report their outcome through
 * ResultCallback.
 */
public interface DocumentRepository {

    void reportError(int status, String message, ResultCallback callback);

    void fetchFileInfo(String filename, ResultCallback callback);

    void fetchFileByPath(String filename, String path, final ResultCallback callback);

    /**
     * Unlike the callback methods, this returns the Response directly and may throw IOException.
     */
    Response<ResponseBody> downloadFile(String filename, String path) throws IOException;

    void uploadFile(File fileUploaded, ResultCallback<UploadImageResponse> callback);

    void listFiles(ResultCallback callback);

    void refreshFiles(ResultCallback callback);

    void saveUserInfo(String field, String value, ResultCallback callback);

}
