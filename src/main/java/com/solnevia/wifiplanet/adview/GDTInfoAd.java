/*
 * Loads one GDT native express (template) ad into a caller-supplied FrameLayout and manages its
 * display. showAd saves the container and location in static fields, builds a NativeExpressAD with
 * shared static listeners, sets the video options and play policy, and requests one ad. onADLoaded
 * destroys any previous ad view, clears the container and takes the first ad. A video ad gets the
 * media listener. When isPreloadVideo is true, rendering waits for onVideoCached; otherwise the
 * view is added and rendered at once. Render success makes the container visible, and closing the
 * ad empties the container and sets it to GONE. GG_Utils.SetAdClick is called with kind 2 and a
 * third argument of 1 on load, 2 on exposure and 3 on click.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.solnevia.wifiplanet.adview.GdtDialogUtils.DownloadConfirmHelper;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

import java.util.List;

/**
 * 信息流模板广告
 */
public class GDTInfoAd {

    private static Activity mActivity;
    private static NativeExpressAD nativeExpressAD;
    /**
     * The single ad view being shown. onADLoaded replaces it, onVideoCached renders it, and
     * destroyAd destroys it.
     */
    private static NativeExpressADView nativeExpressADView;

    private static FrameLayout container;

    /**
     * Read once, when the class initializes, from SPUtils with a default. Later changes to
     * "qq_info_id" are not picked up.
     */
    private static final String mCodeId = SPUtils.getString("qq_info_id", "YOUR_GDT_NATIVE_POS_ID");

    // 预加载视频
    private static boolean isPreloadVideo = false;

    private static final String TAG = "GDTInfoAd";

    /**
     * Stays 0 until showAd runs. Every report call reads the current value, so a newer showAd call
     * changes the location reported for callbacks from an older request.
     */
    private static int Ad_location = 0;

    /**
     * One listener instance is shared by every NativeExpressAD that showAd creates. It reads the
     * static container field, so callbacks always act on the container from the latest showAd
     * call.
     */
    private static NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
        // 展示渲染成功
        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onRenderSuccess");
            // The container may have been set to GONE by onADClosed earlier, so a successful
            // render shows it again.
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
        }

        // 广告流广告加载
        @Override
        public void onADLoaded(List<NativeExpressADView> adList) {
            LogUtils.e(TAG, "onADLoaded: " + adList.size());
            GG_Utils.SetAdClick(2, Ad_location, 1, 2, mCodeId, "");
            // 销毁之前已有的广告
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            // 如果容器中有内容，则移除已有内容
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // Only the first ad is used, which matches the loadAD(1) request. An empty list would
            // make get(0) throw.
            nativeExpressADView = adList.get(0);
            LogUtils.e(TAG,"onADLoaded, video info: " + getAdInfo(nativeExpressADView));

            if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
            }
            // 2 为视频广告
            if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                // Only video ads get the media listener, which is what later calls onVideoCached
                // for the preload path.
                nativeExpressADView.setMediaListener(mediaListener);
                if (isPreloadVideo) {
                    // 调用 preloadVideo 后，必须在 onVideoCached 回调后调用 render 进行渲染，否则可能因为预加载失败,无法播放广告;
                    nativeExpressADView.preloadVideo();
                }
            } else {
                // A non-video ad clears the preload flag. The ad is then added and rendered right
                // below, and onVideoCached will not render it a second time.
                isPreloadVideo = false;
            }

            // With preloading on for a video, add and render are deferred to onVideoCached, as the
            // preloadVideo comment above requires.
            if (!isPreloadVideo) {
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            }
        }

        @Override
        public void onNoAD(AdError error) {
            LogUtils.e(
                    TAG,
                    String.format("onNoAD, error code: %d, error msg: %s", error.getErrorCode(),
                            error.getErrorMsg()));

        }

        // 渲染失败
        @Override
        public void onRenderFail(NativeExpressADView adView) {
            LogUtils.e(TAG, "onRenderFail");
        }

        // 曝光回调
        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onADExposure");
            GG_Utils.SetAdClick(2, Ad_location, 2, 2, mCodeId, "");
        }

        // 点击回调
        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
            GG_Utils.SetAdClick(2, Ad_location, 3, 2, mCodeId, "");
        }

        // 点击离开应用回调
        @Override
        public void onADLeftApplication(NativeExpressADView adView) {
            LogUtils.e(TAG, "onADLeftApplication");
        }

        // 关闭广告回调
        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onADClosed");
            // 当广告模板中的关闭按钮被点击时，视为广告不再对用户展示。回调此方法。
            if (container != null && container.getChildCount() > 0) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        }

        // 点击浮层打开回调
        @Override
        public void onADOpenOverlay(NativeExpressADView adView) {
            LogUtils.e(TAG, "onADOpenOverlay");
        }

        // 点击浮层关闭回调
        @Override
        public void onADCloseOverlay(NativeExpressADView adView) {
            LogUtils.e(TAG, "onADCloseOverlay");
        }

    };

    /**
     * Nearly every callback here only logs. onVideoCached is the one that acts, by completing a
     * deferred render.
     */
    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoInit");
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoLoading");
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
            LogUtils.e(TAG, "onVideoReady");
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoPause");
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoComplete");
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            LogUtils.e(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            LogUtils.e(TAG, "onVideoPageClose");
        }

        @Override
        public void onVideoCached(NativeExpressADView adView) {
            LogUtils.e(TAG, "onVideoCached");
            // Uses the static current view, not the adView parameter, so it renders whichever ad
            // onADLoaded saved last.
            if (isPreloadVideo && nativeExpressADView != null) {
                // Any existing child is cleared first so the ad is never added on top of an older
                // view.
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                container.addView(nativeExpressADView);
                nativeExpressADView.render();
            }

        }
    };

    /**
     * container and Ad_location are assigned before loadAD, because the listener callbacks read
     * these static fields. Each call creates a new NativeExpressAD.
     */
    public static void showAd(Activity activity, FrameLayout f_layout, int ad_location) {

        Ad_location = ad_location;
        container = f_layout;
        mActivity = activity;
        // 1. 初始化NativeExpressAD
        nativeExpressAD = new NativeExpressAD(activity, getMyADSize(), mCodeId, listener);
        // 视频播放配置
        VideoOption videoOption = getVideoOption();
        if (videoOption != null) {
            nativeExpressAD.setVideoOption(videoOption);
        }
        nativeExpressAD.setMinVideoDuration(1);
        nativeExpressAD.setMaxVideoDuration(10000);
        // 视频播放策略
        nativeExpressAD.setVideoPlayPolicy(getVideoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS, mActivity));
        // 加载一条广告
        nativeExpressAD.loadAD(1);
    }

    private static ADSize getMyADSize() {
        // 宽 290dp，高度自适应
        return new ADSize(290, ADSize.AUTO_HEIGHT);
    }

    /**
     * Produces a log string such as "title:T,desc:D,patternType:2, video info:
     * {state:S,duration:N,position:P}". The video part appears only for pattern type 2. It also
     * logs the eCPM level and video duration as a side effect, and returns null when the view has
     * no bound data.
     */
    private static String getAdInfo(NativeExpressADView nativeExpressADView) {
        com.qq.e.comm.pi.AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == 2) {
                infoBuilder.append(", video info: ");
                infoBuilder.append(getVideoInfo(adData.getProperty(com.qq.e.comm.pi.AdData.VideoPlayer.class)));
            }
            LogUtils.e(TAG, "eCPMLevel = " + adData.getECPMLevel() + " , videoDuration = " + adData.getVideoDuration());
            return infoBuilder.toString();
        }
        return null;
    }

    /**
     * When the player is null this returns null, and the caller's StringBuilder then appends the
     * text "null".
     */
    private static String getVideoInfo(com.qq.e.comm.pi.AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "{" + "state:" + videoPlayer.getVideoState() + "," + "duration:" + videoPlayer.getDuration() + "," + "position:" + videoPlayer.getCurrentPosition() + "}";
        }
        return null;
    }

    public static VideoOption getVideoOption() {
        VideoOption.Builder builder = new VideoOption.Builder();
        // autoPlayPolicy有WIFI,ALWAYS,NEVER三个可选值，即wifi环境自动播放，总是自动播放和不自动播放，其中详情页不生效
        builder.setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS);
        builder.setAutoPlayMuted(true); // 视频自动播放时是否为静音状态
        builder.setDetailPageMuted(false); // 视频详情页是否为静音状态
        return builder.build();
    }

    /**
     * Maps an auto-play policy to a play policy. ALWAYS gives AUTO, WIFI gives AUTO only while a
     * Wi-Fi network is connected and MANUAL otherwise, NEVER gives MANUAL, and any other value
     * gives UNKNOWN. showAd passes ALWAYS, so it gets AUTO there.
     */
    public static int getVideoPlayPolicy(int autoPlayPolicyFromUser, Context context) {
        if (autoPlayPolicyFromUser == VideoOption.AutoPlayPolicy.ALWAYS) {
            return VideoOption.VideoPlayPolicy.AUTO;
        } else if (autoPlayPolicyFromUser == VideoOption.AutoPlayPolicy.WIFI) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A missing Wi-Fi NetworkInfo counts as not connected, so the result is MANUAL instead
            // of a NullPointerException.
            boolean isWifi = info != null && info.isConnected();
            return isWifi ? VideoOption.VideoPlayPolicy.AUTO : VideoOption.VideoPlayPolicy.MANUAL;
        } else if (autoPlayPolicyFromUser == VideoOption.AutoPlayPolicy.NEVER) {
            return VideoOption.VideoPlayPolicy.MANUAL;
        } else {
            return VideoOption.VideoPlayPolicy.UNKNOWN;
        }
    }

    public static void destroyAd() {
        // This destroys only the current ad view. The container's children and the NativeExpressAD
        // object are left as they are.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }
}
