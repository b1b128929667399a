/*
 * Thin wrappers over android.util.Log that replace a null or empty message with a single space.
 * The one-argument e always uses the tag SFS.
 */
package com.solnevia.wifiplanet.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {

    public static void e(String value) {
        Log.e("SFS", TextUtils.isEmpty(value)?" ":value);
    }
    /**
     * LOG的打印
     */
    public static void e(String tag, String msg) {
        Log.e(tag, TextUtils.isEmpty(msg)?" ":msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, TextUtils.isEmpty(msg)?" ":msg);
    }

    public static void i( String tag, String msg) {
        Log.i(tag, TextUtils.isEmpty(msg)?" ":msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, TextUtils.isEmpty(msg)?" ":msg);
    }


}
