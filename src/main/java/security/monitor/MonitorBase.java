/*
 * Base for monitor back ends. Dispatching to one passes the operation's text to initMonitor and
 * returns its boolean result. install keeps a single static instance, and each call replaces the
 * one before.
 */
package security.monitor;

import org.json.JSONObject;

/**
 * A monitor back end; dispatching to it initialises it with the JSON parameters passed as the operation.
 */
public abstract class MonitorBase extends Dispatcher.Handler {

    private static MonitorBase installed;

    public static void install(MonitorBase monitor) {
        installed = monitor;
    }

    public abstract void reportApiError(long duration, long sendTime, String url, String traceCode, String ip,
                                        int status, JSONObject extra);

    public abstract void reportEvent(String serviceName, JSONObject logData, JSONObject extraConfig,
                                     JSONObject payload);

    public abstract boolean initMonitor(String params);

    public abstract void reportSla(long duration, long sendTime, String url, String traceCode,
                                   String ip, int status, JSONObject extra);

    @Override
    protected Object handle(final int index, final long key, final String idfa, final Object operation) throws Throwable {
        // A null operation reaches initMonitor as null rather than as the string "null".
        return initMonitor(operation == null ? null : operation.toString());
    }
}
