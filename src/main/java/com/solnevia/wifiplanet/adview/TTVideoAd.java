/*
 * Loads a vertical rewarded video ad and shows it once the video is cached, reporting load, show
 * and click to GG_Utils.SetAdClick with 3 as the first argument. showAd stores the location
 * statically, creates a TTAdNative and calls loadAd. onRewardVideoAdLoad keeps the ad in
 * mttRewardVideoAd and attaches interaction and download listeners. onRewardVideoCached then shows
 * it on the activity captured by loadAd. Closing the video posts an RxBus event that carries the
 * location, which is the only result this class passes to the rest of the app.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/*******************************************************
 *
 * 穿山甲激励视频
 *
 */
public class TTVideoAd {
    /**
     * Location from the latest showAd call; it is included in every SetAdClick report and in the
     * close event posted to RxBus.
     */
    private static int Ad_location ;
    private static final String TAG = "TTVideoAd";


    /**
     * 激励视频广告id
     * */
    private static String mCodeId = SPUtils.getString("byte_video_id" , "946235156") ;
    private static TTAdNative mTTAdNative ;
    /**
     * Set in onRewardVideoAdLoad and read in onRewardVideoCached; nothing in this class resets it.
     */
    private static TTRewardVideoAd mttRewardVideoAd ;


    public static void showAd(Activity activity , int location){

        Ad_location = location ;
        // A new TTAdNative is built for each call, tied to the activity that was passed in.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        loadAd(activity , mCodeId, TTAdConstant.VERTICAL);
    }


    /**
     * 激励广告加载
     * */
    private static void loadAd(final Activity activity , String codeId, int orientation) {
                // The slot uses a fixed reward of 1, fixed user ID and media extra strings, a 500
                // by 500 express size and the orientation passed in, which showAd always sets to
                // VERTICAL.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(codeId)
                        .setSupportDeepLink(true)
                        .setRewardName("宝石") //奖励的名称
                        .setRewardAmount(1)  //奖励的数量
                        .setExpressViewAcceptedSize(500, 500)
                        .setUserID("user1")//用户id
                        .setMediaExtra("media_extra") //附加参数
                        .setOrientation(orientation) //期望视频的播放方向
                        .build();
                //请求广告
                mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.e(TAG, message + " code:" + code) ;
                    }

                    /**
                     * 视频资源缓存到本地后的回调，在此直接展示广告
                     */
                    @Override
                    public void onRewardVideoCached() {
                        LogUtils.e(TAG, "onRewardVideoCached") ;
                        // The null check covers a cached callback arriving while no ad has been
                        // stored yet.
                        if (mttRewardVideoAd != null) {
                            //该方法直接展示广告
                            mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        }
                    }

                    /**
                     * 视频广告素材加载到的回调
                     * @param ad  激励视频广告
                     */
                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad ) {
                        LogUtils.e(TAG, "onRewardVideoAdLoad") ;
                        // Load is reported with 1 as the third argument before the ad is stored;
                        // show uses 2 and a bar click 3.
                        GG_Utils.SetAdClick(3 , Ad_location , 1 , 1 , mCodeId , "");
                        mttRewardVideoAd = ad;
                        // The interaction listener is attached at load time, before
                        // onRewardVideoCached can show the ad.
                        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                LogUtils.e(TAG, "rewardVideoAd show");
                                GG_Utils.SetAdClick(3 , Ad_location , 2 , 1 , mCodeId , "");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                LogUtils.e(TAG, "rewardVideoAd bar click");
                                GG_Utils.SetAdClick(3 , Ad_location , 3 , 1 , mCodeId , "");
                            }

                            @Override
                            public void onAdClose() {
                                // Close is the only event forwarded to the app; the message
                                // carries Ad_location so subscribers can tell which placement
                                // closed.
                                LogUtils.e(TAG, "rewardVideoAd close");
                                // 50000：激励视频关闭事件
                                RxBus.getDefault().post(50000 , new RxBusBaseMessage(Ad_location , ""));
                            }

                            @Override
                            public void onVideoComplete() {
                                LogUtils.e(TAG, "rewardVideoAd complete");
                            }

                            @Override
                            public void onVideoError() {
                                LogUtils.e(TAG, "TT adError: rewardVideoAd error");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                // The verification result is only logged; this class grants no
                                // reward here and notifies the app only through the close event.
                                LogUtils.e(TAG, "verify:" + rewardVerify + " amount:" +
                                        rewardAmount +
                                        " name:" +
                                        rewardName +
                                        " errorCode:" + errorCode +
                                        " errorMsg:" + errorMsg);
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
                        // This listener is set for every ad regardless of interaction type, and
                        // all its callbacks are empty.
                        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {

                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                            }
                        });
                    }
                });

    }


}
