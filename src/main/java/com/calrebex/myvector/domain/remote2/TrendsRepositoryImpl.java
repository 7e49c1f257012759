/*
 * Implements the offering-site repository on top of TrendsService. Each asynchronous method
 * enqueues one request. On a 2xx reply it sends the body to onResult or onResults; on an error
 * status or a transport failure it sends a string resource id to onProgress. login also checks the
 * status field of the reply body before treating the reply as a success.
 */
package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.R;
import com.calrebex.myvector.domain.auth.AuthenticationResponse;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.callback2.ResultCallback;
import com.calrebex.myvector.domain.service.TrendsService;
import com.calrebex.myvector.model.AcfPost;
import com.calrebex.myvector.model.project.ItemList;
import com.calrebex.myvector.storage.SessionCookieManager;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TrendsRepositoryImpl implements TrendsRepository
{
    private TrendsService trendsService;
    private SessionCookieManager session;

    public TrendsRepositoryImpl(TrendsService trendsService, SessionCookieManager session)
    {
        this.session = session;
        this.trendsService = trendsService;
    }

    /**
     *  Requests an auth cookie from the offering site.
     */
    @Override
    public void login(String username, String password, final ResultCallback callback)
    {
        // Four outcomes are kept apart. A 2xx reply with status "ok" passes the whole
        // AuthenticationResponse on, while a 2xx reply with any other status means wrong
        // credentials. An error code and a transport failure each get their own message.
        trendsService.userLogin(username, password).enqueue(new Callback<AuthenticationResponse>() {
            @Override
            public void onResponse(Call<AuthenticationResponse> call, Response<AuthenticationResponse> response) {
                if (response.isSuccessful()) {
                    // The check is on the body's status, not the HTTP code, so an HTTP 200 can
                    // still be a rejected login.
                    if (response.body().status.equals("ok")) {
                        callback.onResult(response.body());
                    } else {
                        callback.onProgress(R.string.login_wrong_username_or_password);
                    }
                } else {
                    callback.onProgress(R.string.login_unsuccessful_authentication);
                }
            }

            @Override
            public void onFailure(Call<AuthenticationResponse> call, Throwable t) {
                callback.onProgress(R.string.error_trends_login_failure);
            }
        });
    }

    @Override
    public Response<AuthenticationResponse> loginSync(String username, String password) throws IOException
    {
        // Sends the same request as login, run on the calling thread. The caller must check both
        // the HTTP code and the body's status itself.
        return trendsService.userLogin(username, password).execute();
    }

    @Override
    public void getOfferingNews(int sectionId, int page, final ListCallback callback)
    {
        // 19 posts per page
        trendsService.getOfferingNewsById(sectionId, page, 19).enqueue(new Callback<List<AcfPost>>() {
            @Override
            public void onResponse(Call<List<AcfPost>> call, Response<List<AcfPost>> response) {
                // Retrofit gives a null body for non-2xx codes, so those are reported as errors.
                if (response.isSuccessful()) {
                    // The parsed posts list is handed on unchanged, and no paging state is kept
                    // here, so callers track the page number themselves.
                    callback.onResults(response.body());
                } else {
                    callback.onProgress(R.string.error_offering_news_failure);
                }
            }

            @Override
            public void onFailure(Call<List<AcfPost>> call, Throwable t) {
                callback.onProgress(R.string.error_offering_news_failure);
            }
        });
    }

    @Override
    public void getSectionMenu(final ResultCallback callback)
    {
        // The menu comes from a fixed path in the service, so this method takes no arguments. The
        // parsed ItemList is passed on whole.
        trendsService.getSectionMenuList().enqueue(new Callback<ItemList>() {
            @Override
            public void onResponse(Call<ItemList> call, Response<ItemList> response) {
                if (response.isSuccessful()) {
                    callback.onResult(response.body());
                } else {
                    callback.onProgress(R.string.error_offering_menu_failure);
                }
            }

            @Override
            public void onFailure(Call<ItemList> call, Throwable t) {
                callback.onProgress(R.string.error_offering_menu_failure);
            }
        });
    }

}
