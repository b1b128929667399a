/*
 * Loads a rewarded video from the com.qq.e SDK, shows it once its video is cached, and announces
 * its closing over RxBus. showAd records the location code and starts the load with the shared
 * static listener. onADLoad logs details and reports the load, onVideoCached calls showAD, and
 * onADClose posts the location so subscribers can react. Since the ad and location are static, a
 * second showAd replaces both for all later callbacks.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;
import android.os.SystemClock;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.solnevia.wifiplanet.adview.GdtDialogUtils.DownloadConfirmHelper;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class GDTVideoAd {
    private static final String TAG = "GDTRewardVideo";
    private static RewardVideoAD rewardVideoAD;
    private static String mCodeId = SPUtils.getString("qq_video_id","7031996852190502");    // 代码位id
    private static int Ad_location;     //广告位置编码

    public static void showAd(Activity activity, int ad_location) {
        Ad_location = ad_location;  //广告位置编码

        // The fourth argument true is passed to the constructor. Display does not happen here; it
        // waits for onVideoCached.
        rewardVideoAD = new RewardVideoAD(activity, mCodeId, listener, true);
        rewardVideoAD.loadAD();
    }

    /**
     * 激励视频广告监听器
     *
     */
    private static RewardVideoADListener listener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            LogUtils.e(TAG, "onADLoad");
            if (rewardVideoAD != null) {
                // Converts the expiry, measured on the elapsedRealtime clock, into wall-clock
                // time. For example, with elapsedRealtime at 1,000,000 and an expiry of 1,600,000,
                // the printed date is 600,000 ms, ten minutes, after now.
                String expireDescription = new Date(System.currentTimeMillis() + rewardVideoAD.getExpireTimestamp() - SystemClock.elapsedRealtime()).toString();
                LogUtils.e(TAG, "onADLoad="+"load ad success ! " + "expireTime = " + expireDescription);

                // 0: 视频类型, 1: 页面类型
                if (rewardVideoAD.getRewardAdType() == 0) {
                    LogUtils.e(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel() + " ,video duration = " + rewardVideoAD.getVideoDuration());
                } else if (rewardVideoAD.getRewardAdType() == 1) {
                    LogUtils.e(TAG, "eCPMLevel = " + rewardVideoAD.getECPMLevel());
                }

                // 设置下载二次确认弹窗
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    rewardVideoAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }

                // This is reported only when the ad object is present. The third argument is 1
                // here, 2 on exposure and 3 on click.
                GG_Utils.SetAdClick(3,Ad_location, 1,2,mCodeId,"");
            }
        }

        @Override
        public void onVideoCached() {
            LogUtils.e(TAG, "onVideoCached");

            //广告展示
            try{
                // Showing is deferred to this callback, so it starts only after the video is
                // cached. A failure is only logged, with no retry.
                if(rewardVideoAD != null){
                    rewardVideoAD.showAD();
                }
            }catch (Exception e){
                LogUtils.e(TAG, "渲染失败");
            }
        }

        @Override
        public void onADShow() {
            LogUtils.e(TAG, "onADShow");
        }

        @Override
        public void onADExpose() {
            LogUtils.e(TAG, "onADExpose");
            GG_Utils.SetAdClick(3,Ad_location, 2,2,mCodeId,"");
        }

        @Override
        public void onReward(Map<String, Object> map) {
            // This callback is only logged; the close event below is what the rest of the app
            // receives.
            LogUtils.e(TAG, "onReward");
        }

        @Override
        public void onADClick() {
            LogUtils.e(TAG, "onADClick");
            GG_Utils.SetAdClick(3,Ad_location, 3,2,mCodeId,"");
        }

        @Override
        public void onVideoComplete() {
            LogUtils.e(TAG, "onVideoComplete");
        }

        @Override
        public void onADClose() {
            LogUtils.e(TAG, "onADClose");
            //广告关闭时回调
            RxBus.getDefault().post(50000, new RxBusBaseMessage(Ad_location, ""));
        }

        /**
         * 广告加载错误回调
         * @param adError 错误原因
         */
        @Override
        public void onError(AdError adError) {
            LogUtils.e(TAG, "adError="+String.format(Locale.getDefault(),
                    "onError, error code: %d, error msg: %s",
                    adError.getErrorCode(), adError.getErrorMsg()));
        }
    };

}
