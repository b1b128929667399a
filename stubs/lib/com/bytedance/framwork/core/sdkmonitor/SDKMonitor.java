/*
 * Stand-in for the ByteDance SDK monitor, which no registry here serves: it reports nothing.
 */
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

import java.util.Map;

public class SDKMonitor {

    public interface IGetExtendParams {
        Map<String, String> getCommonParams();

        String getSessionId();
    }

    /**
     * These bodies are empty: unlike the real monitor, nothing is recorded or reported.
     */
    public void monitorApiError(long duration, long sendTime, String url, String traceCode, String ip,
                                int status, JSONObject extra) {
    }

    public void monitorEvent(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
    }

    public void monitorSLA(long duration, long sendTime, String url, String traceCode, String ip,
                           int status, JSONObject extra) {
    }
}
