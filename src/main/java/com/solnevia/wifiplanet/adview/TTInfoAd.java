/*
 * Loads one native express feed ad into a FrameLayout supplied by the caller, and reports its
 * load, show and click events through GG_Utils.SetAdClick. showAd stores the activity, container
 * and location in static fields, creates a TTAdNative and calls loadExpressAd. The SDK load
 * callback keeps the first ad, attaches the listeners from bindAdListener and calls render. The
 * rendered view enters the container only in onRenderSuccess. All state is static, so only the
 * latest request is tracked, and destroyAd acts on whichever ad loaded last.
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
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

import java.util.List;

/***************************************************
 *
 *  穿山甲 信息流广告
 */
public class TTInfoAd {
    /**
     * Read once from SPUtils under "byte_info_id" when the class is first loaded, falling back to
     * the default given here; later changes to that stored value are not picked up.
     */
    private static String mCodeId = SPUtils.getString("byte_info_id" , "946233355") ;

    private static String TAG = "TTInfoAd";
    private static Activity mActivity ;

    private static TTAdNative mTTAdNative ;
    private static TTNativeExpressAd mTTAd;
    private static FrameLayout mExpressContainer ;

    /**
     * Passed unchanged as the second argument of every SetAdClick report from this class.
     */
    private static int Ad_location ;



    public static void showAd(Activity activity , FrameLayout container , int ad_location) {
        mActivity = activity;
        mExpressContainer = container ;
        Ad_location = ad_location;

        // Every showAd call builds a new TTAdNative, bound to the activity just passed in.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(mActivity);

        loadExpressAd(mCodeId);
    }

    /*
     *  销毁广告
     */
    public static void destroyAd() {
        // The null check covers destroyAd being called before any ad has loaded.
        if (mTTAd != null) {
            mTTAd.destroy();
        }
    }

    /************************************************************************/

    private static void loadExpressAd(String codeId) {
        // Clears the previous ad before the request, so the container stays empty until a new ad
        // renders, and also after a failed load.
        mExpressContainer.removeAllViews();
        // Asks for exactly one ad, which is why the load callback only reads index 0; the accepted
        // express size is 290 wide with 0 passed as the height.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(290,0)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message + " code:" + code) ;
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early and leaves the container as it was cleared
                // above.
                if (ads == null || ads.size() ==0){
                    return;
                }
                LogUtils.e(TAG , "广告加载成功") ;

                mTTAd = ads.get(0);
                // Listeners are attached before render(), so onRenderSuccess, which inserts the
                // view, reaches this class.
                bindAdListener(mTTAd);

                mTTAd.render();
                // A third argument of 1 marks the load; this class reports show as 2 and click as
                // 3, always with type 2 and the stored location.
                GG_Utils.SetAdClick(2 , Ad_location , 1 , 1 , mCodeId , "");
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.e(TAG, "广告被点击") ;
                GG_Utils.SetAdClick(2 , Ad_location , 3 , 1 , mCodeId , "");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.e(TAG, "广告展示") ;
                GG_Utils.SetAdClick(2 , Ad_location , 2 , 1 , mCodeId , "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.e(TAG, msg + " code:" + code) ;
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogUtils.e(TAG, "渲染成功") ;

                // removeAllViews followed by addView keeps at most one ad view in the container;
                // any exception while adding is logged and swallowed.
                try {
                    mExpressContainer.removeAllViews();
                    mExpressContainer.addView(view);
                    mExpressContainer.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    LogUtils.e(TAG, "添加View 失败") ;
                }
            }
        });

        //如果是下载类型的广告，可以注册下载监听器。
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Reached only for download-type ads; every callback just logs the download state and
        // changes nothing else.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e(TAG, "点击开始下载") ;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG, "下载中，点击暂停") ;
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG, "下载暂停，点击继续") ;
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG, "下载失败，点击重新下载") ;
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e(TAG, "安装完成，点击图片打开") ;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e(TAG, "点击安装") ;
            }
        });
    }
}
