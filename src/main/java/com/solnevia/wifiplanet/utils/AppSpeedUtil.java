/*
 * Uses ActivityManager to tell whether a package is running or in the foreground, and to kill its
 * background processes. The methods share no state and write their results to the log through
 * LogUtils.
 */
package com.solnevia.wifiplanet.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * 极速清理APP
 */
public class AppSpeedUtil {

    /**
     * 判断某个应用是否在运行的任务中
     */
    public static boolean isAppRunning(Context context, String packageName) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 100 running tasks and stops at the first one whose top or base activity
        // belongs to packageName. A package therefore counts as running even when another app's
        // activity sits on top of its task.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(packageName) || info.baseActivity.getPackageName().equals(packageName)) {
                isAppRunning = true;
                LogUtils.e(info.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + info.baseActivity.getPackageName());
                break;
            }
        }
        return isAppRunning;
    }

    /*
     * 可以判断应用正在前台
     * context:上下文
     * packageName:应用程序的包名
     * */
    public static boolean isAppOnForeground(Context context, String packageName) {
        // Returns a list of application processes that are running on the device
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (appProcessInfos == null) {
            LogUtils.e("appProcessInfos == null");
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
            //应用程序进程位于前台
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcess.processName.equals(packageName)) {
                    LogUtils.e("正在后台运行");
                    return true;
                }
            }
        }
        // Fallback when no process matched: compares packageName with the package of the top
        // activity in the most recent task.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo info = taskList.get(0);
        String topActivityName = info.topActivity.getPackageName();
        if (!TextUtils.isEmpty(topActivityName)) {
            boolean isRunning = packageName.equals(topActivityName);
            if (isRunning) {
                LogUtils.e("正在前台运行");
                return true;
            }
        }
        LogUtils.e("没有运行");
        return false;
    }

    /**
     * 清理手机app
     */
    public static void closeDeviceApp(Context context, String packageName) {
        if (packageName == null || context == null) {
            LogUtils.e("packageName is null.");
            return;
        }
        //杀死后台进程
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Needs the KILL_BACKGROUND_PROCESSES permission and affects only processes the system
        // treats as background.
        am.killBackgroundProcesses(packageName);
        LogUtils.e(packageName + " is killed.");
    }
}
