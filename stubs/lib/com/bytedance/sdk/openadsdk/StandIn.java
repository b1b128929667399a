/*
 * Stand-in for the Pangle (穿山甲) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Helper of the stand-in (no SDK class): main-thread posts and the placeholder views. */
final class StandIn {

    /** How long a splash or a video is "shown" before it ends. */
    static final long SHOW_MS = 1000;

    private StandIn() {
    }

    static void post(Runnable r) {
        post(r, 0);
    }

    static void post(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** A TextView saying 广告 on an orange ground, w x h dp; a size <= 0 is a LayoutParams constant. */
    static TextView view(Context ctx, int wDp, int hDp) {
        TextView v = new TextView(ctx);
        v.setText("广告");
        v.setGravity(Gravity.CENTER);
        v.setTextColor(0xFF3E2723);
        v.setBackgroundColor(0xFFFFB74D);
        float d = ctx.getResources().getDisplayMetrics().density;
        v.setLayoutParams(new ViewGroup.LayoutParams(wDp > 0 ? Math.round(wDp * d) : wDp,
                hDp > 0 ? Math.round(hDp * d) : hDp));
        return v;
    }

    /** Covers the activity with a placeholder for SHOW_MS, then takes it away and runs end. */
    static void cover(Activity activity, Runnable end) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View v = view(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (content != null) {
            content.addView(v);
        }
        post(() -> {
            if (content != null) {
                content.removeView(v);
            }
            end.run();
        }, SHOW_MS);
    }
}
