// Stand-in for the UCP push SDK's token failure.
package com.zaltatec.studio.sdk.interfacesToSDK.token;

public class TokenException extends Exception {
    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
