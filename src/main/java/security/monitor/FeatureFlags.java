package security.monitor;

/**
 * Which optional back ends SecurityInit wires in: the TTNet HTTP client and the SDK monitor are off.
 */
public final class FeatureFlags {

    public static boolean useTtNet() {
        return false;
    }

    public static boolean useSdkMonitor() {
        return false;
    }
}
