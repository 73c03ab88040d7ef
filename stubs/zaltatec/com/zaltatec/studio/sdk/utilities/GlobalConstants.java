// Stand-in for the UCP push SDK's process-wide settings; the builder of UCPSdkApiImpl sets most of them.
package com.zaltatec.studio.sdk.utilities;

public final class GlobalConstants {
    private GlobalConstants() {}

    public static final String resources_base_URL = "https://ucp.example/api/";
    public static final String resources_base_URL_stage = "https://ucp-stage.example/api/";
    public static final String mobile_platform = "android";
    public static final String sdk_version = "1.0.0";

    public static String base_URL = resources_base_URL;
    public static String authorization = "";
    public static String appId = "";
    public static String mobile_version = "";
    public static String currentClientPackageName = "";
    public static boolean isFirstLaunchInit = true;

    /** How many days a token transfer that keeps failing is retried. */
    public static int daysTokenTransferRetries = 7;
    /** Backoff of failed sends, in milliseconds: from minDelay, times factor per try, up to maxDelay, with a jitter fraction. */
    public static int minDelay = 1000;
    public static int maxDelay = 60_000;
    public static float factor = 2f;
    public static float minJitter = 0f;
    public static float maxJitter = 0.1f;
    /** The same for answers 406, which are retried at most maxRetry406 times. */
    public static int minDelay406 = 1000;
    public static int maxDelay406 = 60_000;
    public static float minJitter406 = 0f;
    public static float maxJitter406 = 0.1f;
    public static int maxRetry406 = 3;
}
