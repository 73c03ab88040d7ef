// Stand-in for the UCP push SDK's token source: where the device's push token comes from.
package com.zaltatec.studio.sdk.interfacesToSDK.token;

public interface TokenProvider {
    void getToken(TokenCallback callback) throws TokenException;

    /** The push service the token belongs to, as the server names it (fcm, hpk). */
    String getServiceName();
}
