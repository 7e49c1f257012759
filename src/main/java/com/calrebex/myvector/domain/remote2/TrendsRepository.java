/*
 * Declares the offering-site repository. It has asynchronous login, menu and paged news calls that
 * report through callbacks, and a blocking login that returns the raw Retrofit response for the
 * caller to inspect.
 */
package com.calrebex.myvector.domain.remote2;

import com.calrebex.myvector.domain.auth.AuthenticationResponse;
import com.calrebex.myvector.domain.callback2.ListCallback;
import com.calrebex.myvector.domain.callback2.ResultCallback;

import java.io.IOException;

import retrofit2.Response;

public interface TrendsRepository
{
    //AUTH
    void login(String username, String password, ResultCallback callback);
    Response<AuthenticationResponse> loginSync(String username, String password) throws IOException;

    //MENU
    void getSectionMenu(ResultCallback callback);

    //LIST
    void getOfferingNews(int sectionId, int page, ListCallback callback);

}
