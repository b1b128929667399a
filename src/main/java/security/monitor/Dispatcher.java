/*
 * Routes numbered function ids to Handler objects: register stores one handler per id in a static
 * SparseArray, and invoke looks it up and calls it with the remaining arguments. The dispatch
 * overloads do not use that table; each forwards to Invoker.resolve, filling the unused arguments
 * with 0 or null. A handler must be registered, as SecurityInit.init does, before invoke is called
 * for its id.
 */
package security.monitor;

import android.util.SparseArray;

import com.bytedance.JProtect;

@JProtect
public final class Dispatcher {

    public static abstract class Handler {

        /**
         * Drops the function id and passes the rest to handle; subclasses override handle, which
         * returns null by default.
         */
        public Object invoke(final int function, final int index, final long key, final String idfa, final Object operation) throws Throwable {
            return this.handle(index, key, idfa, operation);
        }

        // Default implementation does nothing
        protected Object handle(final int index, final long key, final String idfa, final Object operation) throws Throwable {
            return null;
        }
    }

    // Registered handlers keyed by function id
    private static SparseArray<Handler> handlers = new SparseArray<Handler>();

    public static Object dispatch(final int function) {
        return Invoker.resolve(function, 0, 0, null, null);
    }

    public static Object dispatch(final int function, final int index, final long key, final String idfa, final Object operation) {
        return Invoker.resolve(function, index, key, idfa, operation);
    }

    public static Object dispatch(final int function, final long key) {
        return Invoker.resolve(function, 0, key, null, null);
    }

    public static Object dispatch(final int function, final String idfa) {
        return Invoker.resolve(function, 0, 0, idfa, null);
    }

    public static void register(final int function, final Handler handler) {
        // Registering the same id twice throws. One instance may serve several ids, but each id
        // holds one handler.
        final Handler existedHandler = handlers.get(function);
        if (existedHandler != null) {
            throw new RuntimeException(String
                    .format((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}),
                            existedHandler.toString()));
        }
        handlers.put(function, handler);
    }

    public static Object invoke(final int function, final int index, final long key, final String idfa,
                                final Object operation) {
        final Handler handler = handlers.get(function);
        // An unregistered id throws a RuntimeException whose message is formatted with that id.
        if (handler == null) {
            throw new RuntimeException(String
                    .format((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}), function));
        }

        try {
            return handler.invoke(function, index, key, idfa, operation);
        } catch (Throwable e) {
            // Any Throwable from a handler is rethrown wrapped in a RuntimeException, so callers
            // need not declare it.
            throw new RuntimeException(e);
        }
    }
}
