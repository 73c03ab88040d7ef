// Stand-in for the UCP push SDK's device data sent with a token or status.
package com.zaltatec.studio.sdk.interfacesToSDK.model;

import android.os.Build;

public class Extra {
    private final String model = Build.MODEL;
    private final String name = Build.MANUFACTURER;
    private final String systemVersion = Build.VERSION.RELEASE;

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSystemVersion() {
        return systemVersion;
    }
}
