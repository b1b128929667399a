/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandIn;

/** Never a video ad; destroy() stops what is pending. */
public class UnifiedInterstitialAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setMaxVideoDuration(int seconds) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    /** Answers onADReceive. */
    public void loadAD() {
        StandIn.post(() -> {
            if (!destroyed) {
                listener.onADReceive();
            }
        });
    }

    /** Covers the activity: onRenderSuccess, onADOpened, onADExposure; SHOW_MS later onADClosed. */
    public void show() {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            StandIn.cover(activity, () -> {
                if (!destroyed) {
                    listener.onADClosed();
                }
            });
            listener.onRenderSuccess();
            listener.onADOpened();
            listener.onADExposure();
        });
    }

    public void destroy() {
        destroyed = true;
    }

    /** 1: not a video. */
    public int getAdPatternType() {
        return 1;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }
}
