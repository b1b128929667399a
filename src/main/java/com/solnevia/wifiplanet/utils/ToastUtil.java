/*
 * Shows toasts through ToastCompat on the application context and returns without showing anything
 * when the text is null or empty; the variants differ only in length and, for the last one,
 * placement.
 */
package com.solnevia.wifiplanet.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.solnevia.wifiplanet.init.MyApplication;

import me.drakeet.support.toast.ToastCompat;

/**
 * Toast工具类
 *
 */
public class ToastUtil {

    /**
     * 显示
     * @duration  0 短消息   1长消息
     */
    public static void show(String tipStr, int duration) {
        if (TextUtils.isEmpty(tipStr)) {
            return;
        }
        // duration is passed straight through, so 0 and 1 match Toast.LENGTH_SHORT and
        // Toast.LENGTH_LONG.
        ToastCompat.makeText(MyApplication.getInstance(), tipStr, duration).show();
    }

    public static void showToast(String tipStr) {
        if (!TextUtils.isEmpty(tipStr)) {
            ToastCompat.makeText(MyApplication.getInstance(), tipStr, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToastLong(String tipStr) {
        if (!TextUtils.isEmpty(tipStr)) {
            ToastCompat.makeText(MyApplication.getInstance(), tipStr, Toast.LENGTH_LONG).show();
        }
    }


    public static void showToastLongCenter(String tipStr) {
        if (!TextUtils.isEmpty(tipStr)) {
            ToastCompat mToast = ToastCompat.makeText(MyApplication.getInstance(), tipStr, Toast.LENGTH_LONG);
            // Centres the long toast on screen with zero x and y offsets.
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }
}
