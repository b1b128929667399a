/*
 * Loads a splash ad into a container and, when the ad errors, times out, cannot be attached, is
 * skipped or ends its countdown, moves on to MainActivity. showTTAd stores the activity, creates a
 * TTAdNative, makes the container visible and starts loadSplashAd. The load listener reports the
 * load with SetAdClick and attaches the splash view. It then registers the interaction
 * listener and, for download-type ads, a download listener. gotoMainActivity depends on the static
 * mActivity that showTTAd sets.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

/***************************************************
 *
 *  穿山甲 开屏广告
 */
public class TTSplashAd {
    //Splash --- 广告
    private static String mCodeId = SPUtils.getString("byte_splash_id" , "887492876") ;


    private static String TAG = "TTSplashAdView";
    /**
     * Passed as the timeout argument of loadSplashAd; when it runs out, onTimeout sends the user
     * to MainActivity.
     */
    private static final int AD_TIME_OUT = 3000;
    private static Activity mActivity ;

    private static TTAdNative mTTAdNative ;

    private static void gotoMainActivity(){
        // Uses the activity stored by showTTAd, so showTTAd must have run first.
        PageJumpUtil.junmp(mActivity , MainActivity.class , true);
    }

    public static void showTTAd(Activity activity, FrameLayout mSplashContainer) {
        mActivity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // The container is shown before the request so the splash view is visible as soon as it is
        // added.
        mSplashContainer.setVisibility(View.VISIBLE);
        loadSplashAd(activity ,mSplashContainer , mCodeId);
    }

    private static void loadSplashAd(Activity activity ,final FrameLayout container, String codeId) {
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = null;

            // Requests a 1080 by 1920 image with deep links enabled.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();


        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message + " code:" + code) ;
                // Any load error skips the ad and goes straight to the main screen.
                gotoMainActivity();
            }

            @Override
            public void onTimeout() {
                LogUtils.e(TAG, "开屏广告加载超时") ;
                gotoMainActivity();
            }

            @Override
            public void onSplashAdLoad(com.bytedance.sdk.openadsdk.TTSplashAd ad) {
                LogUtils.e(TAG, "开屏广告请求成功") ;
                if(ad == null){
                    return;
                }
                // Load is reported here, with type 1 and location fixed at 1; show is reported as 2
                // and click as 3.
                GG_Utils.SetAdClick(1 , 1 , 1 , 1 , codeId , "");

                //Step5: splash add show in your app, include add to contains
                View view = ad.getSplashView();
                // The view is attached only when it exists, the container is non-null and the
                // activity is not finishing. Otherwise the user is sent to MainActivity, though
                // the listeners below are still registered.
                if (view != null && container != null && !activity.isFinishing()){
                    container.removeAllViews();
                    container.addView(view);

                }else {
                    gotoMainActivity();
                }
                ad.setSplashInteractionListener(new com.bytedance.sdk.openadsdk.TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e(TAG, "开屏广告点击") ;

                        GG_Utils.SetAdClick(1 , 1 , 3 , 1 , codeId , "");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e(TAG, "开屏广告展示") ;

                        GG_Utils.SetAdClick(1 , 1 , 2 , 1 , codeId , "");
                    }

                    @Override
                    public void onAdSkip() {
                        LogUtils.e(TAG, "开屏广告跳过") ;
                        // Skipping and the countdown ending both lead to MainActivity.
                        gotoMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        LogUtils.e(TAG, "开屏广告倒计时结束") ;
                        gotoMainActivity();
                    }
                });
                // Only download-type ads get this listener, and its callbacks only log.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            LogUtils.e(TAG, "onIdle") ;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e(TAG, "下载中...") ;
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e(TAG, "下载暂停...") ;
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e(TAG, "下载失败...") ;
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtils.e(TAG, "下载完成...") ;
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.e(TAG, "安装完成...") ;
                        }
                    });
                }

                }


        }, AD_TIME_OUT);
    }
}
