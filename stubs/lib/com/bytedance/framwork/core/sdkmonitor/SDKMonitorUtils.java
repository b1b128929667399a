/*
 * Stand-in for the ByteDance SDK monitor set-up, which no registry here serves: keeps one monitor per aid.
 */
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SDKMonitorUtils {

    private static final Map<String, SDKMonitor> MONITORS = new HashMap<>();

    public static void setConfigUrl(String aid, List<String> urls) {
    }

    public static void setDefaultReportUrl(String aid, List<String> urls) {
    }

    public static synchronized void initMonitor(Context context, String aid, JSONObject config,
                                                SDKMonitor.IGetExtendParams params) {
        MONITORS.put(aid, new SDKMonitor());
    }

    public static synchronized SDKMonitor getInstance(String aid) {
        return MONITORS.get(aid);
    }
}
