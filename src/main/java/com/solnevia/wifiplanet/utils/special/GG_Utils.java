/*
 * Keeps the ad slot ids and platform weights sent by the server, then shows each requested ad
 * through either a TT* class or a GDT* class. initGG writes the ids to SPUtils, where the ad
 * classes read them, and keeps the weights in static fields. ShowGG first checks the is_show_ad
 * switch, then draws a platform for that single call and dispatches on the ad type. The weights
 * are not persisted, so initGG has to run again after each process start; until it does, isByte
 * always picks the TT side. SetAdClick passes event reports on to a new AdViewModel.
 */
package com.solnevia.wifiplanet.utils.special;

import android.app.Activity;
import android.widget.FrameLayout;

import com.solnevia.wifiplanet.adview.GDTBannerAd;
import com.solnevia.wifiplanet.adview.GDTInfoAd;
import com.solnevia.wifiplanet.adview.GDTPopupAd;
import com.solnevia.wifiplanet.adview.GDTSplashAd;
import com.solnevia.wifiplanet.adview.GDTVideoAd;
import com.solnevia.wifiplanet.adview.TTBannerAd;
import com.solnevia.wifiplanet.adview.TTInfoAd;
import com.solnevia.wifiplanet.adview.TTPopupAd;
import com.solnevia.wifiplanet.adview.TTSplashAd;
import com.solnevia.wifiplanet.adview.TTVideoAd;
import com.solnevia.wifiplanet.bean.ConfigBean;
import com.solnevia.wifiplanet.rxbus.RxBus;
import com.solnevia.wifiplanet.rxbus.RxBusBaseMessage;
import com.solnevia.wifiplanet.utils.SPUtils;
import com.solnevia.wifiplanet.viewmodel.AdViewModel;

import java.util.Random;

/**
 * 广告工具：保存后台下发的广告位id和平台权重，按权重选择穿山甲或优量汇展示广告，上报广告事件
 */
public class GG_Utils {

    //穿山甲、优量汇的权重
    private static int byte_weight = 0;
    /**
     * Both weights start at 0 when the process starts and change only in initGG.
     */
    private static int qq_weight = 0;

    /**
     * One generator is shared by every isByte call.
     */
    private static final Random random = new Random();

    /**
     * 保存广告配置（广告类在首次加载时读取这些id）
     */
    public static void initGG(ConfigBean.AdDTO ad) {
        // If either list is null, the ids saved for that platform keep their earlier values
        // instead of being cleared.
        ConfigBean.AdDTO.ByteAdListDTO byte_ad = ad.getByte_ad_list();
        if (byte_ad != null) {
            SPUtils.putString("byte_splash_id", byte_ad.getOpen_ad());
            SPUtils.putString("byte_banner_id", byte_ad.getBanner_ad());
            SPUtils.putString("byte_info_id", byte_ad.getInfo_flow_ad());
            SPUtils.putString("byte_popup_id", byte_ad.getScreen_ad());
            SPUtils.putString("byte_video_id", byte_ad.getVideo_ad());
        }
        ConfigBean.AdDTO.QqAdListDTO qq_ad = ad.getQq_ad_list();
        if (qq_ad != null) {
            SPUtils.putString("qq_splash_id", qq_ad.getOpen_ad());
            SPUtils.putString("qq_banner_id", qq_ad.getBanner_ad());
            SPUtils.putString("qq_info_id", qq_ad.getInfo_flow_ad());
            SPUtils.putString("qq_popup_id", qq_ad.getScreen_ad());
            SPUtils.putString("qq_video_id", qq_ad.getVideo_ad());
        }
        // A null weight object keeps the earlier weights as they were.
        if (ad.getWeight() != null) {
            byte_weight = ad.getWeight().getByte_ad();
            qq_weight = ad.getWeight().getQq_ad();
        }
    }

    /**
     * 展示广告
     *
     * @param type     1 开屏 2 信息流 3 激励视频 5 插屏 6 横幅
     * @param location 广告位置编码
     */
    public static void ShowGG(int type, Activity activity, FrameLayout container, int location) {
        // Ads count as on only when the stored flag is exactly 1; a key that is missing reads as
        // 0, which means off.
        if (SPUtils.getInt("is_show_ad", 0) != 1) {
            //未开启广告：激励视频直接发出关闭事件，等待它的页面照常继续
            if (type == 3) {
                // The message carries the location, so whoever is waiting can tell which video
                // slot just "closed".
                RxBus.getDefault().post(50000, new RxBusBaseMessage(location, ""));
            }
            return;
        }
        // The platform is drawn again on every call, so two ads shown one after the other can come
        // from different platforms.
        boolean isByte = isByte();
        // Any type outside 1, 2, 3, 5 and 6 falls through and shows nothing.
        switch (type) {
            case 1:
                if (isByte) TTSplashAd.showTTAd(activity, container);
                else GDTSplashAd.showAd(activity, container);
                break;
            case 2:
                if (isByte) TTInfoAd.showAd(activity, container, location);
                else GDTInfoAd.showAd(activity, container, location);
                break;
            case 3:
                if (isByte) TTVideoAd.showAd(activity, location);
                else GDTVideoAd.showAd(activity, location);
                break;
            case 5:
                if (isByte) TTPopupAd.showAd(activity, location);
                else GDTPopupAd.showAd(activity, location);
                break;
            case 6:
                if (isByte) TTBannerAd.showAd(activity, container, location);
                else GDTBannerAd.showAd(activity, container, location);
                break;
        }
    }

    /**
     * 按权重选择平台：true 穿山甲，false 优量汇（两者权重都不大于0时用穿山甲）
     */
    private static boolean isByte() {
        // qq_weight is checked first, so a non-positive qq weight picks TT whatever byte_weight
        // is. Past both checks the sum is positive unless it overflows int, in which case nextInt
        // throws.
        if (qq_weight <= 0) {
            return true;
        }
        if (byte_weight <= 0) {
            return false;
        }
        // Example: byte_weight 3 and qq_weight 1 give nextInt(4), which returns 0 to 3; the values
        // 0, 1 and 2 are below 3, so TT is chosen three times in four.
        return random.nextInt(byte_weight + qq_weight) < byte_weight;
    }

    /**
     * 广告事件上报
     *
     * @param ad_click    1 加载 2 展示 3 点击
     * @param ad_platform 1 穿山甲 2 优量汇
     */
    public static void SetAdClick(int ad_type, int ad_location, int ad_click, int ad_platform, String ad_id, String error_msg) {
        // A new AdViewModel is made for each report, so no state carries over from one report to
        // the next.
        new AdViewModel().ClickAdLog(ad_type, ad_location, ad_click, ad_platform, ad_id, error_msg);
    }
}
