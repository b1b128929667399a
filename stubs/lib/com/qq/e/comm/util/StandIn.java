/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Helper of the stand-in (no SDK class): main-thread posts and the placeholder look. */
public final class StandIn {

    /** How long a splash, a video or an interstitial is "shown" before it ends. */
    public static final long SHOW_MS = 1000;

    private StandIn() {
    }

    public static void post(Runnable r) {
        post(r, 0);
    }

    public static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** Makes a TextView a placeholder: 广告 on a blue ground. */
    public static TextView look(TextView v) {
        v.setText("广告");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(0xFF0D47A1);
        v.setBackgroundColor(0xFF90CAF9);
        return v;
    }

    public static int dp(Context ctx, int dp) {
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }

    /** Covers the activity with a placeholder for SHOW_MS, then takes it away and runs end. */
    public static void cover(Activity activity, Runnable end) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View v = look(new TextView(activity));
        if (content != null) {
            content.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        post(() -> {
            if (content != null) {
                content.removeView(v);
            }
            end.run();
        }, SHOW_MS);
    }
}
