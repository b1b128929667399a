/*
 * Has empty report methods and an initMonitor that returns false, so a dispatch through
 * MonitorBase.handle gives back false.
 */
package security.monitor;

import org.json.JSONObject;

/**
 * The monitor used when the SDK monitor is off: it reports nothing.
 */
final class NoopMonitor extends MonitorBase {

    @Override
    public void reportApiError(long duration, long sendTime, String url, String traceCode, String ip,
                               int status, JSONObject extra) {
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
    public void reportSla(long duration, long sendTime, String url, String traceCode,
                          String ip, int status, JSONObject extra) {
    }
}
