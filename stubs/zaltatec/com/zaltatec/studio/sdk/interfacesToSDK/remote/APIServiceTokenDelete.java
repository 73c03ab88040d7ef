// Stand-in for the UCP push SDK's token removal endpoint (Retrofit).
package com.zaltatec.studio.sdk.interfacesToSDK.remote;

import com.zaltatec.studio.sdk.interfacesToSDK.model.MyResponse;
import com.zaltatec.studio.sdk.interfacesToSDK.model.TokenDelete;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;

public interface APIServiceTokenDelete {
    @HTTP(method = "DELETE", path = "statuses/token/", hasBody = true)
    Call<MyResponse> sendTokenDelete(@Header("Authorization") String authorization, @Body TokenDelete tokenDelete);
}
