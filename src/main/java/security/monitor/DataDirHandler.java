/*
 * Dispatcher handler that returns the absolute path of a subdirectory of the app's internal files
 * directory, creating it with parents first if it is missing.
 */
package security.monitor;

import android.content.Context;

import java.io.File;

final class DataDirHandler extends Dispatcher.Handler {

    @Override
    public Object handle(final int index, final long key, final String idfa, final Object operation) throws Throwable {
        Context application = AppContextHolder.getInstance().getContext();
        // The subdirectory name comes from Invoker.resolve.
        File dir = new File(application.getFilesDir(), (String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{}));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
