/*
 * Creates a GDT UnifiedBannerView inside a caller-supplied FrameLayout, sized to the screen width,
 * and starts loading it. It reports to GG_Utils.SetAdClick with kind 6 at three points: when the
 * load starts (third argument 1), on exposure (2) and on click (3). The activity, container,
 * banner view and location are all static fields, so the latest showAd call decides what the
 * callbacks and destroyAd act on.
 */
package com.solnevia.wifiplanet.adview;

import android.app.Activity;
import android.graphics.Point;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.solnevia.wifiplanet.adview.GdtDialogUtils.DownloadConfirmHelper;
import com.solnevia.wifiplanet.utils.LogUtils;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.utils.special.GG_Utils;

import java.util.Locale;

/**
 * banner 横幅广告
 */
public class GDTBannerAd {

    private static Activity mActivity;
    private static FrameLayout bannerContainer;
    /**
     * Read once, when the class initializes, from SPUtils with a default. A value saved later
     * under "qq_banner_id" is not seen by this field.
     */
    private static String mCodeId = SPUtils.getString("qq_banner_id", "YOUR_GDT_BANNER_POS_ID");
    private static UnifiedBannerView bv;

    private static final String TAG = "GDTBannerAd";

    private static int Ad_location;

    /**
     * Each call builds a new banner and adds it to the container, overwriting the static fields.
     * destroyAd then reaches only the banner from the latest call.
     */
    public static void showAd(Activity activity, FrameLayout f_layout, int ad_location) {

        mActivity = activity;
        bannerContainer = f_layout;

        Ad_location = ad_location;

        bv = new UnifiedBannerView(mActivity, mCodeId, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                LogUtils.e(TAG, String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceive() {
                LogUtils.e(TAG, "onADReceive");
                // The custom download-confirm listener is attached only after an ad has been
                // received, and only when DownloadConfirmHelper turns it on.
                if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                    bv.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                }
            }

            @Override
            public void onADExposure() {
                LogUtils.e(TAG, "onADExposure");
                GG_Utils.SetAdClick(6, Ad_location, 2, 2, mCodeId, "");
            }

            @Override
            public void onADClosed() {
                LogUtils.e(TAG, "onADClosed");
            }

            @Override
            public void onADClicked() {
                LogUtils.e(TAG, "onADClicked");
                GG_Utils.SetAdClick(6, Ad_location, 3, 2, mCodeId, "");
            }

            @Override
            public void onADLeftApplication() {
                LogUtils.e(TAG, "onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay() {
                LogUtils.e(TAG, "onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay() {
                LogUtils.e(TAG, "onADCloseOverlay");
            }
        });
        // The banner is added to the container before loadAD, so it already has its screen-width
        // size when the ad arrives.
        bannerContainer.addView(bv, getUnifiedBannerLayoutParams());
        bv.loadAD();

        // This report is sent right after loading starts, whether or not an ad is later delivered.
        // onNoAD sends no report.
        GG_Utils.SetAdClick(6, Ad_location, 1, 2, mCodeId, "");

    }

    public static void destroyAd() {
        // bv stays null until the first showAd, so calling this earlier does nothing.
        if (bv != null) {
            bv.destroy();
        }
    }

    /**
     * Height is the screen width divided by 6.4 and rounded. A 1080 px wide screen gives 1080 /
     * 6.4 = 168.75, so the banner is 1080 x 169 px.
     */
    private static FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return new FrameLayout.LayoutParams(screenSize.x,
                Math.round(screenSize.x / 6.4f));
    }

}
