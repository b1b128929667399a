/*
 * Turns on JavaScript and DOM storage for the given WebView and fits pages to its width, so set it
 * up before loading a page; the activity argument is not read.
 */
package com.solnevia.wifiplanet.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 设置
 */
public class WebViewUtil {

    public static void configWebViewSetting(Activity activity, WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
