/*
 * Stores the Application in a static field during onCreate for code that has no Context;
 * getInstance returns null before that.
 */
package com.solnevia.wifiplanet.init;

import android.app.Application;

/**
 * 应用入口
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
