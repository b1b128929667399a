/*
 * Stand-in for the Pangle (穿山甲) ad SDK, which cannot be had here: only the members the app calls.
 * Loads succeed without network and call back on the main thread; views are plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** Every load succeeds: its callbacks are posted to the main thread in the SDK's order. */
public class TTAdNative {

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers onSplashAdLoad with a full-size placeholder; the timeout is never reached. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        TTSplashAd ad = new TTSplashAd(StandIn.view(context,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(() -> listener.onSplashAdLoad(ad));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener);
    }

    /** One ad of the slot's express size in dp; an open height becomes half the width. */
    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        int w = Math.round(slot.expressWidth);
        int h = slot.expressHeight > 0 ? Math.round(slot.expressHeight) : w / 2;
        List<TTNativeExpressAd> ads = Collections.singletonList(
                new TTNativeExpressAd(StandIn.view(context, w, h), w, h));
        StandIn.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    /** onFullScreenVideoAdLoad, then onFullScreenVideoCached. */
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        StandIn.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
        });
    }

    /** onRewardVideoAdLoad, then onRewardVideoCached. */
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd(slot.rewardName, slot.rewardAmount);
        StandIn.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
        });
    }

    public interface SplashAdListener {

        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {

        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {

        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
