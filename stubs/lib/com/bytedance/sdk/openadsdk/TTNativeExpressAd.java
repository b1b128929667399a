/*
 * Stand-in for the Pangle (穿山甲) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** render() answers onRenderSuccess with the placeholder view, then onAdShow; destroy() stops what is pending. */
public class TTNativeExpressAd {

    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private boolean destroyed;

    TTNativeExpressAd(View view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public void setSlideIntervalTime(int intervalMs) {
    }

    public void render() {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            listener.onRenderSuccess(view, width, height);
            listener.onAdShow(view, getInteractionType());
        });
    }

    public void destroy() {
        destroyed = true;
    }

    /** Not a download ad: the stand-in downloads nothing. */
    public int getInteractionType() {
        return 0;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
