/*
 * Stand-in for the Umeng SDK (analytics, share and sign-in), which cannot be had here: only the members
 * the app calls. Nothing is counted, shared or signed in; answers come on the main thread.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {

    /** The OAID the stand-in hands out. */
    static final String OAID = "00000000-0000-0000-0000-000000000000";

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** Answers later, on the main thread, with a plain id. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(OAID));
    }
}
