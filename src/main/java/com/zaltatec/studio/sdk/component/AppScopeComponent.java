/*
 * Holds one shared instance that carries a token provider and a logger. Callers store each value
 * through its setter and read it back through the matching getter, and both getters return null
 * until a value has been set.
 */
package com.zaltatec.studio.sdk.component;

import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenProvider;
import com.zaltatec.studio.sdk.utilities.UCPLogger;

public final class AppScopeComponent {
    private static AppScopeComponent INSTANCE = null;

    private TokenProvider tokenProvider;
    private UCPLogger logger;

    private AppScopeComponent() {
    }

    public static AppScopeComponent getInstance() {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (INSTANCE == null) {
            INSTANCE = new AppScopeComponent();
        }
        return INSTANCE;
    }

    public void setTokenProvider(TokenProvider tokenProvider) {
        this.tokenProvider = tokenProvider;
    }

    public TokenProvider getTokenProvider() {
        return tokenProvider;
    }

    public void setUcpLogger(UCPLogger logger) {
        this.logger = logger;
    }

    public UCPLogger getUcpLogger() {
        return logger;
    }

}
