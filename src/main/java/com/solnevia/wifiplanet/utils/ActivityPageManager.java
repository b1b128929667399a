/*
 * Keeps a list of activities that callers register and unregister, so that exit can finish every
 * one still open.
 */
package com.solnevia.wifiplanet.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理：记录打开的页面，退出时全部关闭
 */
public class ActivityPageManager {

    private static final ActivityPageManager instance = new ActivityPageManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityPageManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    //退出应用
    public void exit() {
        // Loops over a copy, so a removeActivity call made during the loop cannot cause a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing the list afterwards drops the references to the finished activities.
        activities.clear();
    }
}
