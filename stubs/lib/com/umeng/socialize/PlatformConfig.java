/*
 * Stand-in for the Umeng SDK (analytics, share and sign-in), which cannot be had here: only the members
 * the app calls. Nothing is counted, shared or signed in; answers come on the main thread.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
