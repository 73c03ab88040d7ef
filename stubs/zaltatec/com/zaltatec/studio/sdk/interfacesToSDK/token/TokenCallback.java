// Stand-in for the UCP push SDK's token callback.
package com.zaltatec.studio.sdk.interfacesToSDK.token;

public interface TokenCallback {
    void onTokenReceived(String token);

    void onError(TokenException e);
}
