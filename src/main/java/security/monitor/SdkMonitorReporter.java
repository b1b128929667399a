/*
 * Adapts MonitorBase to the SDKMonitor library. initMonitor parses a JSON parameter string, sets
 * the config and report URLs for the app id, initializes the library and keeps the SDKMonitor
 * instance for that id. The three report methods forward to that instance and do nothing until
 * initMonitor has returned true, because monitor stays null until then. Events whose logData and
 * extraConfig are both empty or null are dropped.
 */
package security.monitor;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorReporter extends MonitorBase {

    /**
     * Set only at the end of a successful initMonitor; stays null before that or after a failed
     * init.
     */
    private SDKMonitor monitor;

    @Override
    public void reportApiError(long duration, long sendTime, String url, String traceCode, String ip,
                               int status, JSONObject extra) {
        if (monitor == null) {
            return;
        }
        monitor.monitorApiError(duration, sendTime, url, traceCode, ip, status, extra);
    }

    @Override
    public void reportEvent(String serviceName, JSONObject logData, JSONObject extraConfig,
                            JSONObject payload) {
        if (monitor == null) {
            return;
        }
        // Example: logData {} with extraConfig null is dropped, but logData {} with a one-key
        // extraConfig is sent.
        if ((logData == null || logData.length() <= 0)
                && (extraConfig == null || extraConfig.length() <= 0)) {
            return;
        }
        monitor.monitorEvent(serviceName, logData, extraConfig, payload);
    }

    @Override
    public boolean initMonitor(final String params) {
        Context context = AppContextHolder.getInstance().getContext();
        JSONObject json = null;
        try {
            // A null params string leaves json null, and invalid JSON is caught, so both cases
            // return false below.
            if (params != null) {
                json = new JSONObject(params);
            }
        } catch (JSONException e) {
            Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{});
        }
        if (json == null) {
            return false;
        }
        String aid = null;
        String channel = null;
        try {
            // getString and getJSONArray throw JSONException when a key is missing, and the catch
            // below turns that into false.
            aid = json.getString((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));
            channel = json.getString((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));

            List<String> configUrls = new ArrayList<String>();
            List<String> reportUrls = new ArrayList<String>();

            JSONArray configUrlArray = json.getJSONArray((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));
            JSONArray reportUrlArray = json.getJSONArray((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));
            for (int i = 0; i < configUrlArray.length(); i++) {
                configUrls.add(configUrlArray.getString(i));
            }
            for (int i = 0; i < reportUrlArray.length(); i++) {
                reportUrls.add(reportUrlArray.getString(i));
            }

            // Both URL lists must be non-empty; otherwise nothing is configured and init returns
            // false.
            if (configUrls.size() > 0 && reportUrls.size() > 0) {
                SDKMonitorUtils.setConfigUrl(aid, configUrls);
                SDKMonitorUtils.setDefaultReportUrl(aid, reportUrls);
            } else {
                return false;
            }
        } catch (JSONException e) {
            Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{});
            return false;
        }

        // json is changed in place. The same object is passed to the library below and read later
        // by getCommonParams as monitorConfig.
        json.remove((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));
        json.remove((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));

        final JSONObject monitorConfig = json;
        final String channelReal = channel;
        // The callback builds common parameters. A boolean flag read from the config chooses one
        // of two key/value pairs, and the channel is always added under its own key. If the flag
        // is missing, the JSONException skips the first pair, but the channel is still added.
        SDKMonitorUtils.initMonitor(context, aid, json, new SDKMonitor.IGetExtendParams() {

            @Override
            public Map<String, String> getCommonParams() {
                Map<String, String> ret = new HashMap();
                try {
                    if (monitorConfig
                            .getBoolean((String) Invoker
                                    .resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}))) {
                        ret.put((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}),
                                (String) Invoker
                                        .resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));
                    } else {
                        ret.put((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}),
                                (String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));
                    }
                } catch (JSONException e) {
                    Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{});
                }
                ret.put((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}), channelReal);
                return ret;
            }

            @Override
            public String getSessionId() {
                // No session id is supplied.
                return null;
            }
        });
        // The instance is fetched by the same aid used for setup, so reports use the configuration
        // just made.
        monitor = SDKMonitorUtils.getInstance(aid);

        return true;
    }

    @Override
    public void reportSla(long duration, long sendTime, String url, String traceCode, String ip,
                          int status, JSONObject extra) {
        if (monitor == null) {
            return;
        }
        // Same null guard as the other report methods; calls before a successful init are dropped.
        monitor.monitorSLA(duration, sendTime, url, traceCode, ip, status, extra);
    }
}
