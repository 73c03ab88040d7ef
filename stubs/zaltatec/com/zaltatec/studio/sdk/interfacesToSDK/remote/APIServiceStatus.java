// Stand-in for the UCP push SDK's push status endpoint (Retrofit).
package com.zaltatec.studio.sdk.interfacesToSDK.remote;

import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Status;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIServiceStatus {
    @POST("statuses/{external_id}/")
    Call<MyResponse> sendStatus(@Header("Authorization") String authorization, @Path("external_id") String externalId, @Body Status status);
}
