/*
 * Typed get and put wrappers over one private SharedPreferences file named config, opened through
 * the Application instance on each call. Writes use apply, so memory is updated at once and disk
 * later, and a get right after a put sees the new value. Every method needs MyApplication.onCreate
 * to have run, since getSp goes through getInstance.
 */
package com.solnevia.wifiplanet.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnevia.wifiplanet.init.MyApplication;

/**
 * SharedPreferences 存取
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return getSp().getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        getSp().edit().putFloat(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }
}
