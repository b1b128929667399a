package com.solnevia.wifiplanet.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 页面跳转帮助类
 */
public class PageJumpUtil {

    /**
     * 页面跳转
     *
     * @param activity A名称
     * @param next     下一个Activity的名字
     * @param isFinish 是否关闭当前页
     */
    public static void junmp(Activity activity, Class next, boolean isFinish) {
        Intent intent = new Intent(activity, next);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 页面大数据传值跳转
     *
     * @param activity A名称
     * @param next     下一个Activity的名字
     * @param isFinish 是否关闭当前页
     * @param bundle   传递大数据
     */
    public static void junmp(Activity activity, Class next, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(activity, next);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 页面带回传值跳转
     * @param activity A
     * @param next B
     * @param requestCode 请求码
     * @param isFinish 是否关闭当前页
     */
    public static void junmp(final Activity activity, final Class next, int requestCode, boolean isFinish) {
        Intent intent = new Intent(activity, next);
        activity.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 页面大数据带回传值跳转
     * @param activity A
     * @param next B
     * @param bundle 传递大数据
     * @param requestCode 请求码
     * @param isFinish 是否关闭当前页
     */
    public static void junmp(final Activity activity, final Class next, Bundle bundle, int requestCode, boolean isFinish) {
        Intent intent = new Intent(activity, next);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    /**
     * 页面大数据带回传值跳转
     * @param activity A
     * @param next B
     * @param bundle 传递大数据
     * @param requestCode 请求码
     * @param isFinish 是否关闭当前页
     */
    public static void junmp(final Fragment fragment, final Activity activity, final Class next,Bundle bundle, int requestCode, boolean isFinish) {
        Intent intent = new Intent(activity, next);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

    public static void junmp(final Fragment fragment, final Activity activity, final Class next, int requestCode, boolean isFinish) {
        Intent intent = new Intent(activity, next);
        fragment.startActivityForResult(intent, requestCode);
        if (isFinish) {
            activity.finish();
        }
    }

}
