/*
 * Returns the host app's package name and ignores all four arguments. It reads the context from
 * AppContextHolder, so init must run first.
 */
package security.monitor;

import android.content.Context;

final class AppInfoHandler extends Dispatcher.Handler {

    @Override
    public Object handle(final int index, final long key, final String idfa, final Object operation) throws Throwable {
        Context context = AppContextHolder.getInstance().getContext();
        return context.getPackageName();
    }
}
