/*
 * Loads and shows an interstitial ad through the com.qq.e SDK, and reports its load, render and
 * click stages through GG_Utils.SetAdClick. showAd stores the activity and location code in static
 * fields, builds the ad with the shared listener and starts loading. The listener shows the ad
 * from onADReceive, so nothing appears until loading succeeds. Because all state is static, one ad
 * is tracked at a time, and destroyAd releases whichever one showAd created last.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.solnevia.wifiplanet.adview.GdtDialogUtils.DownloadConfirmHelper;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

import java.util.Locale;

public class GDTPopupAd {

    private static UnifiedInterstitialAD iad;
    private static final String TAG = "GDTPopupAd";
    private static Activity mActivity;                          // 上下文对象
    /**
     * This is read once when the class initialises, so a value stored under this key later is not
     * seen by this class. Without a stored value, the built-in default is used.
     */
    private static final String mCodeId = SPUtils.getString("qq_popup_id","8071696843000199");    // 代码位id
    /**
     * This is passed as the second argument of every SetAdClick call in the listener, so events
     * are tagged with the location of the latest showAd call.
     */
    private static int Ad_location;     //广告位置编码

    /**
     * 展示广告
     * @param activity
     */
    public static void showAd(Activity activity, int ad_location) {
        // These are stored before the load starts because the listener and getVideoPlayPolicy read
        // these static fields later, from callbacks.
        mActivity = activity;   // 上下文对象赋值
        Ad_location = ad_location;  //广告位置编码

        // 创建广告对象
        iad = new UnifiedInterstitialAD(activity, mCodeId, listener);
        // 定义一个VideoOption对象，通过这个对象设置视频广告属性后，将此对象设置给广告对象，于广告对象展示的时候生效
        VideoOption.Builder builder = new VideoOption.Builder();
        // With ALWAYS chosen here, getVideoPlayPolicy below resolves to AUTO without checking the
        // network.
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        builder.setAutoPlayMuted(true);
        builder.setDetailPageMuted(false);
        VideoOption option = builder.build();
        if (null != option) {
            iad.setVideoOption(option);
        }
        //设置视频最大时长限制
        iad.setMaxVideoDuration(10000);
        //视频播放策略
        iad.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy(), mActivity));
        // Loading is asynchronous, and the result arrives in onADReceive or onNoAD.
        iad.loadAD();

    }

    /**
     * 插屏广告监听器
     *
     */
    private static UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
        /**
         * 广告点击回调
         */
        @Override
        public void onADClicked() {
            LogUtils.e(TAG, "onADClicked");
            // The third argument is 3 here, against 1 in onADReceive and 2 in onRenderSuccess.
            // This tells the three stages of one ad apart while the product and location codes
            // stay the same.
            GG_Utils.SetAdClick(5, Ad_location, 3, 2, mCodeId,"");
        }

        /**
         * 广告关闭回调
         */
        @Override
        public void onADClosed() {
            LogUtils.e(TAG, "onADClosed");
        }

        /**
         * 广告加载成功回调
         * 在这里展示广告！！！
         */
        @Override
        public void onADReceive() {
            LogUtils.e(TAG, "广告加载成功 ！ ");
            GG_Utils.SetAdClick(5, Ad_location, 1, 2, mCodeId,"");
            try {
                // This is only reached after a successful load. An exception from show is caught
                // here, so the listener setup below still runs.
                iad.show();     // 展示广告
            } catch (Exception e) {
            }

            // 设置下载二次确认弹窗
            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                // This is set once the load has succeeded, on the same ad object that was just
                // shown.
                iad.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }

            // 视频类广告(类型2)设置媒体监听
            if (iad.getAdPatternType() == 2) {
                iad.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                    }

                    @Override
                    public void onVideoLoading() {
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                    }

                    @Override
                    public void onVideoStart() {
                    }

                    @Override
                    public void onVideoPause() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                    }

                    @Override
                    public void onVideoPageOpen() {
                    }

                    @Override
                    public void onVideoPageClose() {
                    }
                });
            }
        }

        /**
         * 广告曝光回调
         */
        @Override
        public void onADExposure() {
            LogUtils.e(TAG, "onADExposure");
        }

        /**
         * 广告点击离开应用回调
         */
        @Override
        public void onADLeftApplication() {
            LogUtils.e(TAG, "onADLeftApplication");
        }

        /**
         * 广告打开回调
         */
        @Override
        public void onADOpened() {
            LogUtils.e(TAG, "onADOpened");
        }

        /**
         * 广告加载错误回调
         * @param adError 错误原因
         */
        @Override
        public void onNoAD(AdError adError) {
            // This only logs; nothing is retried or shown when loading fails.
            LogUtils.e(TAG, String.format(Locale.getDefault(),
                    "onNoAD, error code: %d, error msg: %s",
                    adError.getErrorCode(), adError.getErrorMsg()));
        }

        /**
         * 视频素材缓存完成回调
         */
        @Override
        public void onVideoCached() {
            LogUtils.e(TAG, "onVideoCached");
        }

        @Override
        public void onRenderSuccess() {
            LogUtils.e(TAG, "onRenderSuccess");
            GG_Utils.SetAdClick(5, Ad_location, 2, 2, mCodeId,"");
        }

        @Override
        public void onRenderFail() {
            LogUtils.e(TAG, "onRenderFail");
        }
    };

    /**
     * 结束广告时销毁
     */
    public static void destroyAd() {
        // This guards the case where showAd was never called. After destroy, the field still
        // refers to the same object.
        if (iad != null) {
            iad.destroy();
        }
    }


    /**
     * 获取视频播放策略
     * @param appSettingConfig 自动播放策略<br/>
     * 0. WIFI环境下自动播放 1. 总是自动播放 2. 永不自动播放
     * @param context 上下文 用于判断网络环境
     * @return 1. 自动播放 2. 手动点击播放 0. 未知
     */
    public static int getVideoPlayPolicy(int appSettingConfig, Context context) {
        // Maps the auto-play setting to a play policy: ALWAYS gives AUTO, NEVER gives MANUAL, and
        // WIFI depends on the current Wi-Fi state. Any other value gives UNKNOWN.
        if (appSettingConfig == VideoOption.AutoPlayPolicy.ALWAYS) {
            return VideoOption.VideoPlayPolicy.AUTO;
        } else if (appSettingConfig == VideoOption.AutoPlayPolicy.WIFI) {
            boolean isWifiConnected = false;
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // This asks for the Wi-Fi network specifically. A null result counts as not connected,
            // so a WIFI setting then yields MANUAL.
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (networkInfo != null) {
                isWifiConnected = networkInfo.isConnected();
            }
            return isWifiConnected ? VideoOption.VideoPlayPolicy.AUTO : VideoOption.VideoPlayPolicy.MANUAL;
        } else if (appSettingConfig == VideoOption.AutoPlayPolicy.NEVER) {
            return VideoOption.VideoPlayPolicy.MANUAL;
        }
        return VideoOption.VideoPlayPolicy.UNKNOWN;
    }

}
