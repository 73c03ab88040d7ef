// Stand-in for the UCP push SDK's Firebase token source, handing on to Firebase Messaging.
package com.zaltatec.studio.sdk.token;

import com.google.firebase.messaging.FirebaseMessaging;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenCallback;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenException;
import com.zaltatec.studio.sdk.interfacesToSDK.token.TokenProvider;

public class FcmTokenProvider implements TokenProvider {
    @Override
    public void getToken(TokenCallback callback) throws TokenException {
        FirebaseMessaging messaging;
        try {
            messaging = FirebaseMessaging.getInstance();
        } catch (IllegalStateException e) {
            throw new TokenException("Firebase is not initialized", e);
        }
        messaging.getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.onTokenReceived(task.getResult());
            } else {
                Exception e = task.getException();
                callback.onError(new TokenException(e != null ? e.getMessage() : "FCM token request failed", e));
            }
        });
    }

    @Override
    public String getServiceName() {
        return "fcm";
    }
}
