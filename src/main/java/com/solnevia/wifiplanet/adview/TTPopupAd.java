/*
 * Loads a vertical full-screen video ad and shows it at once, reporting load, show and click to
 * GG_Utils.SetAdClick with 5 as the first argument. showAd stores the activity and location
 * statically, creates a TTAdNative and starts the request. onFullScreenVideoAdLoad keeps the ad
 * and attaches its interaction listener. onFullScreenVideoCached then shows it on the stored
 * activity and drops the reference. Nothing is displayed until the video has been cached.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*******************************************************
 *
 *  穿山甲 全屏视频广告
 *
 */
public class TTPopupAd {
    private static String TAG = "TTPopupAd";

    /**
     * 广告位ID
     */
    private static String mCodeId = SPUtils.getString("byte_popup_id" , "946233204") ;
    private static TTAdNative mTTAdNative ;
    private static Activity mActivity ;
    /**
     * Holds the ad between the load and cached callbacks; it is nulled once the ad is shown or by
     * destroyAd.
     */
    private static TTFullScreenVideoAd mTTAd ;
    private static int Ad_location ;



    public static void showAd(Activity activity , int location){
        mActivity = activity;
        Ad_location = location ;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        loadExpressAd(mCodeId, 300, 0);

    }

    //销毁广告
    public static void destroyAd() {
        // Clearing mTTAd also stops a pending onFullScreenVideoCached from showing the ad, because
        // that callback checks for null.
        if (mTTAd != null) {
            mTTAd = null ;
        }
    }

/***************************************************************************/

    private static void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        // showAd passes the static field mCodeId, so codeId holds the same value.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500,500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message + " code:" + code) ;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.e(TAG , "onFullScreenVideoAdLoad") ;
                mTTAd = ad ;
                // bindAdListener reads mTTAd, so it must run after the assignment above.
                bindAdListener();

                // Load is reported as 1 in the third argument; show is reported as 2 and a
                // video-bar click as 3.
                GG_Utils.SetAdClick(5 , Ad_location , 1 , 1 , codeId , "");
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.e(TAG , "onFullScreenVideoCached") ;
                if (mTTAd != null) {
                    // Shows on the activity stored by showAd; nulling mTTAd right after makes each
                    // loaded ad show at most once.
                    mTTAd.showFullScreenVideoAd(mActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mTTAd = null ;
                }else {
                    // Reached when the cached callback finds no ad, for example after destroyAd
                    // has cleared it.
                    LogUtils.e(TAG , "请先加载广告") ;
                }
            }
        });

    }

    /**
     * Must be called only once mTTAd is set, because it dereferences the field directly.
     */
    private static void bindAdListener() {
        mTTAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                LogUtils.e(TAG , "广告展示") ;

                GG_Utils.SetAdClick(5 , Ad_location , 2 , 1 , mCodeId , "");

            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.e(TAG , "广告被点击") ;

                GG_Utils.SetAdClick(5 , Ad_location , 3 , 1 , mCodeId , "");
            }

            @Override
            public void onAdClose() {
                LogUtils.e(TAG , "onAdClose") ;

            }

            @Override
            public void onVideoComplete() {
                LogUtils.e(TAG , "onVideoComplete") ;
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.e(TAG , "onSkippedVideo") ;
            }
        });
    }
}
