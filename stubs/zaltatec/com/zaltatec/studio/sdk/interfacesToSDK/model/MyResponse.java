// Stand-in for the UCP push SDK's server answer.
package com.zaltatec.studio.sdk.interfacesToSDK.model;

public class MyResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
