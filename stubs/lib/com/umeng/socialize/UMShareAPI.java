/*
 * Stand-in for the Umeng SDK (analytics, share and sign-in), which cannot be had here: only the members
 * the app calls. Nothing is counted, shared or signed in; answers come on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /** Answers onStart, then onComplete with a small fixed user (openid, name, iconurl, sex). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("openid", "standin-openid");
        data.put("name", "WiFi星球用户");
        data.put("iconurl", "");
        data.put("sex", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, 0, data);
        });
    }
}
