/*
 * Stand-in for the Pangle (穿山甲) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
    }
}
