/*
 * Stand-in for the Pangle (穿山甲) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Once its listener is set, the splash is shown (onAdShow) and ends SHOW_MS later (onAdTimeOver). */
public class TTSplashAd {

    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    /** Not a download ad: the stand-in downloads nothing. */
    public int getInteractionType() {
        return 0;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        StandIn.post(() -> listener.onAdShow(view, getInteractionType()));
        StandIn.post(listener::onAdTimeOver, StandIn.SHOW_MS);
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
