// Stand-in for the UCP push SDK's token endpoint (Retrofit).
package com.zaltatec.studio.sdk.interfacesToSDK.remote;

import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.interfacesToSDK.model.Token;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIServiceToken {
    @POST("statuses/token/")
    Call<MyResponse> sendToken(@Header("Authorization") String authorization, @Body Token token);
}
