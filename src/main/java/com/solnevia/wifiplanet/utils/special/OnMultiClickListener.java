/*
 * Accepts a click only if at least 1000 ms have passed since the last accepted click. Ignored
 * clicks do not move lastClickTime, so steady tapping still gets one click through per second.
 */
package com.solnevia.wifiplanet.utils.special;

import android.view.View;

/**
 * 防止重复点击：两次点击间隔不足1秒时只响应第一次
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click always passes; each listener instance keeps its own time.
     */
    private long lastClickTime = 0;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }
}
