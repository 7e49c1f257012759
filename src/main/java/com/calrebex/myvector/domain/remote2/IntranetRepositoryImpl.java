/*
 * Adapts two Retrofit service interfaces for the intranet site into the DocumentRepository calls.
 * The JSON service handles the directory search, the news list and the avatar upload. The
 * string-based service handles login, single news pages, the profile page and profile field saves.
 * Each asynchronous method enqueues one request and reports at most once: onResult gets the body,
 * or null, on success, and onProgress gets a string resource id on failure. The 403 replies of
 * getNewsArticle and getUserProfile reach neither callback, and loginSync is the only blocking
 * call.
 */
package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.service.IntranetServiceJson;
import com.calrebex.myvector.domain.service.IntranetServiceXml;
import com.calrebex.myvector.domain.upload.PostsResponse;
import com.calrebex.myvector.domain.upload.SearchResponse;
import com.calrebex.myvector.domain.upload.UploadImageResponse;
import com.calrebex.myvector.storage.SessionCookieManager;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class IntranetRepositoryImpl implements DocumentRepository
{
    private IntranetServiceJson jsonService;
    private IntranetServiceXml xmlService;
    private SessionCookieManager session;

    public IntranetRepositoryImpl(IntranetServiceJson jsonService,
                                  IntranetServiceXml xmlService,
                                  SessionCookieManager session) {
        this.jsonService = jsonService;
        this.xmlService = xmlService;
        this.session = session;
    }

    /**
     * Sends the same login request as login, but on the calling thread, blocking until the reply.
     * Transport errors come out as IOException, while HTTP error codes stay in the returned
     * Response for the caller to check.
     */
    @Override
    public Response<ResponseBody> loginSync(
            String username,
            String password) throws IOException {
        return xmlService.userLogin(username, password, "ivp_plugin_ldap_login").execute();
    }

    @Override
    public void searchDirectory(int page, String query, ResultCallback callback)
    {
        // The page and query go as the page and search form fields. The fixed "*", "*" and "true"
        // fill the deparments, cities and show fields, and the last argument is the action value.
        jsonService.doDirectorySearch(page, query, "*", "*", "true", "ivp_plugin_ldap_search_directory").enqueue(new Callback<SearchResponse>() {
            @Override
            public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                // Only the htmlResults field is handed on, so callers get markup rather than the
                // response object. A non-2xx code or an empty body gives the same error as a
                // transport failure.
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body().htmlResults);
                } else {
                    callback.onProgress(R.string.error_intranet_get_contacts_failure);
                }
            }

            @Override
            public void onFailure(Call<SearchResponse> call, Throwable t) {
                callback.onProgress(R.string.error_intranet_get_contacts_failure);
            }
        });
    }

    @Override
    public void getNews(ResultCallback callback)
    {
        // The fixed "19" and "30" are sent as the cat and posts_per_page form fields, so every
        // call asks for the same category and page size.
        jsonService.getIntranetNews("19", "30", "ivp_ajax_search_posts").enqueue(new Callback<PostsResponse>() {
            @Override
            public void onResponse(Call<PostsResponse> call, Response<PostsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    callback.onResult(response.body().htmlResults);
                } else {
                    callback.onProgress(R.string.error_intranet_get_news_failure);
                }
            }

            @Override
            public void onFailure(Call<PostsResponse> call, Throwable t) {
                callback.onProgress(R.string.error_intranet_get_news_failure);
            }
        });
    }

    @Override
    public void uploadFile(File file, final ResultCallback<UploadImageResponse> callback)
    {
        // The part is always labeled image/png, whatever the file's real format. The file's own
        // name is sent as the filename of the user_image part.
        RequestBody reqFileImage = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part bodyImage = MultipartBody.Part.createFormData("user_image", file.getName(), reqFileImage);
        // The action is a separate multipart part because this is a multipart request, and
        // Retrofit's @Field is only for form-encoded ones.
        MultipartBody.Part action = MultipartBody.Part.createFormData("action", "ivp_ajax_request_info_employee_save_image_user");

        jsonService.sendImage(bodyImage, action).enqueue(new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                // A 2xx reply with no body or a type other than "success" is reported through
                // onProgress.
                if (response.isSuccessful() && response.body() != null
                        && "success".equals(response.body().type)) {
                    callback.onResult(response.body());
                } else {
                    callback.onProgress(R.string.error_intranet_send_avatar_failure);
                }
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                // Only this transport-failure path is logged; error statuses and uploads whose
                // type is not "success" are not.
                Timber.e(t, "Error: %s", t.getMessage());
                callback.onProgress(R.string.error_intranet_send_avatar_failure);
            }
        });
    }

    @Override
    public void getNewsArticle(String uri, ResultCallback callback)
    {
        // The uri is used as the whole request URL through @Url, so it may be absolute or relative
        // to the service base URL.
        xmlService.getIntranetNewsById(uri).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A 2xx reply passes the page text to onResult. A 403 is dropped with no callback
                // at all, while any other error code reports the article error.
                if (response.isSuccessful()) {
                    callback.onResult(response.body());
                } else if (response.code() != 403) {
                    callback.onProgress(R.string.error_intranet_get_piece_of_news_failure);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onProgress(R.string.error_intranet_get_piece_of_news_failure);
            }
        });
    }

    @Override
    public void login(String username, String password, final ResultCallback callback)
    {
        // An error status, like a transport failure, reports the login error.
        xmlService.userLogin(username, password, "ivp_plugin_ldap_login").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Success carries no payload: the reply body is not read and onResult gets
                    // null, so any 2xx reply counts as logged in, whatever its content.
                    callback.onResult(null);
                } else {
                    callback.onProgress(R.string.error_intranet_login_failure);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onProgress(R.string.error_intranet_login_failure);
            }
        });
    }

    @Override
    public void getUserProfile(final ResultCallback callback)
    {
        // Fetches a fixed profile page path relative to the base URL. As with news articles, its
        // text goes to onResult, other error codes are reported, and a 403 gets no callback.
        xmlService.getUserProfile().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body());
                } else if (response.code() != 403) {
                    callback.onProgress(R.string.error_intranet_get_user_profile_failure);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onProgress(R.string.error_intranet_get_user_profile_failure);
            }
        });
    }

    @Override
    public void saveUserInfo(String field, String value, final ResultCallback callback)
    {
        // The field and value are sent as attr and val. Any successful HTTP reply counts as saved
        // and yields onResult(null).
        xmlService.saveUserInfo("ivp_ajax_save_user_info_attr", field, value).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    callback.onResult(null);
                } else {
                    callback.onProgress(R.string.error_intranet_save_user_profile_failure);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onProgress(R.string.error_intranet_save_user_profile_failure);
            }
        });
    }

}
