// Stand-in for the UCP push SDK's base of request bodies: the try number and what triggered the send.
package com.zaltatec.studio.sdk.interfacesToSDK.model;

public abstract class Model {
    public int retry;
    public String mobile_trigger;
}
