// Stand-in for the UCP push SDK's Huawei Push Kit token source: no Huawei services here, so it always fails.
package com.zaltatec.studio.sdk.token;

import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenCallback;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenException;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenProvider;

public class HpkTokenProvider implements TokenProvider {
    @Override
    public void getToken(TokenCallback callback) throws TokenException {
        throw new TokenException("Huawei Push Kit is not available");
    }

    @Override
    public String getServiceName() {
        return "hpk";
    }
}
