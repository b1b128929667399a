package security.monitor;

import org.json.JSONObject;

/**
 * The monitor used when the SDK monitor is off: it reports nothing.
 */
final class NoopMonitor extends MonitorBase {

    @Override
    public void reportApiError(long param, long first, String second, String key, String data,
                               int statusCode, JSONObject result) {
    }

    @Override
    public void reportEvent(String serviceName, JSONObject logData, JSONObject extraConfig,
                            JSONObject payload) {
    }

    @Override
    public boolean initMonitor(String params) {
        return false;
    }

    @Override
    public void reportSla(long value, long value1, String serviceName, String metricName,
                          String dimension1Name, int dimension2Value, JSONObject payload) {
    }
}
