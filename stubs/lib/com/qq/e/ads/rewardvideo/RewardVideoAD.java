/*
 * Stand-in for the GDT (优量汇) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.StandIn;

import java.util.Collections;

public class RewardVideoAD {

    private final Context context;
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.listener = listener;
    }

    /** onADLoad, then onVideoCached. */
    public void loadAD() {
        StandIn.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * Covers the activity with a placeholder: onADShow, onADExpose; SHOW_MS later onVideoComplete,
     * onReward (an empty map) and onADClose.
     */
    public void showAD() {
        StandIn.post(() -> {
            StandIn.cover((Activity) context, () -> {
                listener.onVideoComplete();
                listener.onReward(Collections.emptyMap());
                listener.onADClose();
            });
            listener.onADShow();
            listener.onADExpose();
        });
    }

    /** In SystemClock.elapsedRealtime() time: half an hour from now. */
    public long getExpireTimestamp() {
        return SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
    }

    /** 0: a video. */
    public int getRewardAdType() {
        return 0;
    }

    public int getECPMLevel() {
        return 0;
    }

    public int getVideoDuration() {
        return (int) StandIn.SHOW_MS;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener confirmListener) {
    }
}
