package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.upload.UploadImageResponse;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * The intranet's calls: login, news, staff directory and the user's profile. The callback
 * methods report their outcome through ResultCallback.
 */
public interface DocumentRepository {

    void searchDirectory(int page, String query, ResultCallback callback);

    void getNewsArticle(String url, ResultCallback callback);

    void login(String username, String password, final ResultCallback callback);

    /**
     * Unlike the callback methods, this returns the Response directly and may throw IOException.
     */
    Response<ResponseBody> loginSync(String username, String password) throws IOException;

    void uploadFile(File fileUploaded, ResultCallback<UploadImageResponse> callback);

    void getUserProfile(ResultCallback callback);

    void getNews(ResultCallback callback);

    void saveUserInfo(String field, String value, ResultCallback callback);

}
