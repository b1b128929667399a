/*
 * Loads a banner express ad through the openadsdk SDK and places its rendered view into a
 * caller-supplied FrameLayout. showAd stores the activity, container and location code, creates
 * the native loader, asks for permissions, and calls loadExpressAd with a 360 by 50 size. On load,
 * the first returned ad is kept, rendered and given listeners by bindAdListener. Only
 * onRenderSuccess puts the view on screen. Load, render and click are reported through
 * GG_Utils.SetAdClick, and destroyAd releases the last kept ad.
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

public class TTBannerAd {

    private static Activity mActivity;                 //上下文对象
    private static TTNativeExpressAd mTTAd;      //广告对象
    private static TTAdNative mTTAdNative;       //加载器
    /**
     * This is read once at class initialisation. Without a stored value, the built-in default is
     * used.
     */
    private static String mCodeId = SPUtils.getString("byte_banner_id","946233781");   //广告位id
    private static FrameLayout mExpressContainer;       //广告View容器
    private static String TAG = "TTBannerAd";
    private static int Ad_location;     //广告位置编码

    public static void showAd(Activity activity ,FrameLayout frameLayout, int ad_location) {
        mActivity = activity;
        Ad_location = ad_location;  //广告位置编码

        mExpressContainer = frameLayout;

        //创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        //申请部分权限
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);

        // The values 360 and 50 become the accepted express view size in the AdSlot; the render
        // callback reports its sizes in dp.
        loadExpressAd(mCodeId, 360, 50);
    }

    /**
     * 释放资源
     */
    public static void destroyAd() {
        if (mTTAd != null) {
            // Only the most recent ad is held in mTTAd, so an ad it replaced in
            // onNativeExpressAdLoad is not reached here.
            mTTAd.destroy();
        }
    }
    /**
     * 通过代码创建Banner广告
     *
     * @param codeId          广告位id
     * @param expressViewWidth 期望view的宽
     * @param expressViewHeight 期望view的高
     */
    private static void loadExpressAd(String codeId, int expressViewWidth, int expressViewHeight) {
        // This clears any previous banner, so the container is empty while the new one loads.
        mExpressContainer.removeAllViews();

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位ID
                .setAdCount(1) //请求广告数量
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)//期望模板广告view的大小
                .build();
        //请求Banner广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            //请求失败回调
            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, message + " code:" + code);
                // On failure the container is left empty, and nothing retries.
                mExpressContainer.removeAllViews();
            }

            //模板广告加载成功，广告数据在返回的list里
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list ends here without reporting a load.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // 30 * 1000 gives a slide interval of 30,000 ms, which is 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                //开始渲染模板广告
                mTTAd.render();
                // The view reaches the screen only through the onRenderSuccess callback set up
                // here.
                bindAdListener(mTTAd);
                LogUtils.e(TAG,"load success!");

                // The fourth argument is 1 in this class, against 2 in the com.qq.e classes. The
                // third argument is 1 on load, 2 on render success and 3 on click.
                GG_Utils.SetAdClick(6,Ad_location, 1,1,mCodeId,"");
            }
        });
    }

    /**
     * banner广告加载回调
     *
     * @param ad 广告
     */
    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.e(TAG, "广告被点击");
                GG_Utils.SetAdClick(6,Ad_location, 3,1,mCodeId,"");
            }

            @Override
            public void onAdShow(View view, int type) {
                LogUtils.e(TAG, "广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.e(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                LogUtils.e(TAG, "渲染成功");
                // Clearing first keeps exactly one banner view in the container each time render
                // succeeds.
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(view);

                GG_Utils.SetAdClick(6,Ad_location, 2,1,mCodeId,"");
            }
        });
        //apk下载时的监听设置，仅下载类广告(交互类型4)
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Each callback here only logs, and none of them changes the view.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                LogUtils.e(TAG, "onIdle");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG, "下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                LogUtils.e(TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                LogUtils.e(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                LogUtils.e(TAG, "点击安装");
            }
        });
    }
}
