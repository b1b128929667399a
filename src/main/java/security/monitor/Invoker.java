package security.monitor;

/**
 * Entry point for dispatched calls. Function 16777217 resolves an encoded string resource: the encoding is
 * not part of this source, so no string is decoded here and an empty string comes back. Every other function
 * id runs the handler registered for it with the Dispatcher.
 */
public final class Invoker {

    static final int RESOLVE_STRING = 16777217;

    public static Object resolve(final int function, final int index, final long key, final String idfa,
                                 final Object operation) {
        if (function == RESOLVE_STRING) {
            return "";
        }
        return Dispatcher.invoke(function, index, key, idfa, operation);
    }
}
