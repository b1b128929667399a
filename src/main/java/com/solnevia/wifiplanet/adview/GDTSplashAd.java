/*
 * Shows a full-screen splash ad from the com.qq.e SDK inside a caller-supplied container and then
 * moves on to MainActivity. showAd stores the activity and container in static fields and calls
 * fetchSplashAD, which builds the ad with an inline listener and fetches and shows it in one step.
 * Both dismissal and load failure call gotoMainActivity, so the splash screen is left whether or
 * not an ad appeared. Load, exposure and click are reported through GG_Utils.SetAdClick.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.solnevia.wifiplanet.adview.GdtDialogUtils.DownloadConfirmHelper;
import com.solnevia.wifiplanet.ui.MainActivity;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.PageJumpUtil;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

public class GDTSplashAd {
    private   static SplashAD splashAD;
    private static final String TAG = "GDTSplashActivity";
    private static ViewGroup mSplashContainer;           // 广告容器
    private static Activity mActivity;
    /**
     * This is read once at class initialisation. Without a stored value, the built-in default is
     * used.
     */
    private static String mCodeId = SPUtils.getString("qq_splash_id","2061793812595258");   // 代码位id

    /**
     * 跳转到主页
     */
    private static void gotoMainActivity() {
        // This uses the activity stored by the latest showAd call.
        PageJumpUtil.junmp(mActivity, MainActivity.class,true);
    }

    /**
     * 展示广告
     */
    public static void showAd(Activity activity, FrameLayout frameLayout) {
        mActivity = activity;   // 获取上下文对象
        mSplashContainer = frameLayout; // 获取Frame布局
        // Both fields must be set first, since fetchSplashAD and its callbacks read them.
        fetchSplashAD();    // 展示广告
    }

    /**
     * 广告展示
     */
    private static void fetchSplashAD() {
        //实例化开屏广告
        splashAD = new SplashAD(mActivity, mCodeId, new SplashADListener() {
            /**
             * 广告展示结束回调
             */
            @Override
            public void onADDismissed() {
                LogUtils.e(TAG, "SplashADDismissed");
                gotoMainActivity(); // 跳转主页
            }

            /**
             * 广告加载失败回调
             * @param adError 失败原因
             */
            @Override
            public void onNoAD(AdError adError) {
                LogUtils.e(TAG, String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                        adError.getErrorCode(),
                        adError.getErrorMsg()));
                gotoMainActivity();     // 跳转主页
            }

            /**
             * 广告展示回调
             */
            @Override
            public void onADPresent() {
                LogUtils.e(TAG, "SplashADPresent");
            }

            /**
             * 广告点击回调
             */
            @Override
            public void onADClicked() {
                // When getExt returns null, an empty string is logged in place of the click URL.
                LogUtils.e(TAG,"SplashADClicked clickUrl: "+(splashAD.getExt() != null ? splashAD.getExt().get("clickUrl") : ""));
                // The first two codes are fixed at 1 and 1 rather than taken from a
                // caller-supplied location. The third argument is 1 on load, 2 on exposure and 3
                // on click.
                GG_Utils.SetAdClick(1,1,3,2,mCodeId,"");
            }

            /**
             * 广告倒计时回调
             * @param millisUntilFinished 距离展示结束的剩余时间
             */
            @Override
            public void onADTick(long millisUntilFinished) {
                LogUtils.e(TAG, "SplashADTick " + millisUntilFinished + "ms");
            }

            /**
             * 广告曝光回调
             */
            @Override
            public void onADExposure() {
                LogUtils.e(TAG, "SplashADExposure");
                GG_Utils.SetAdClick(1,1,2,2,mCodeId,"");
            }

            /**
             * 广告加载成功回调
             * @param expireTimestamp 过期时间戳
             */
            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.e(TAG, "SplashADFetch"
                        + " expireTimestamp: " + expireTimestamp
                        + ", eCPMLevel = " + splashAD.getECPMLevel());
                GG_Utils.SetAdClick(1,1,1,2,mCodeId,"");
                // 设置下载二次确认弹窗
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    // This is attached once loading succeeds, on the same ad object that
                    // fetchAndShowIn is displaying.
                    splashAD.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
            }
        }, 0);

        // 设置开屏可见
        mSplashContainer.setVisibility(View.VISIBLE);
        splashAD.fetchAndShowIn(mSplashContainer);  // 展示广告
    }
}
