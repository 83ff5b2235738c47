/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize.PlatformConfig), written from the app's
 * calls. The keys are accepted; with no platform app or server here, nothing uses them.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
