/*
 * Holds static, app-wide settings for the ad SDK's download confirmation: a mutable flag choosing
 * a custom dialog and one shared listener instance.
 */
package com.solnevia.wifiplanet.adview;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * 优量汇 下载类广告的二次确认弹窗
 */
public class GdtDialogUtils {

    public static class DownloadConfirmHelper {

        /**
         * 是否使用自定义的下载确认弹窗（false：使用SDK自带的确认）
         */
        public static boolean USE_CUSTOM_DIALOG = false;

        public static final DownloadConfirmListener DOWNLOAD_CONFIRM_LISTENER = new DownloadConfirmListener() {
        };
    }
}
