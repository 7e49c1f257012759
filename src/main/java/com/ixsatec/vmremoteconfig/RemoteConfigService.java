/*
 * Retrofit GET that takes the full request URL on each call through @Url.
 */
package com.ixsatec.vmremoteconfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

interface RemoteConfigService {

    @GET
    Call<RemoteConfigResponse> fetchConfig(@Url String endpoint);

}
