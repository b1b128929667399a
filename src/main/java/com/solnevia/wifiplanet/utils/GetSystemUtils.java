/*
 * Static lookups of app and device info: a fixed channel name, the device model, the
 * Settings.Secure ANDROID_ID and the current display width in pixels.
 */
package com.solnevia.wifiplanet.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * 系统信息
 */
public class GetSystemUtils {

    //渠道名（manifest 未设渠道，统一为 default）
    public static String getChannelName(Context context) {
        return "default";
    }

    //手机型号
    public static String getPhonemodel() {
        return Build.MODEL;
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    //屏幕宽度（像素）
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
