/*
 * Dispatcher handler that returns the app's own versionName from the package manager; any failure
 * in the lookup yields an empty string instead.
 */
package security.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;

final class AppVersionHandler extends Dispatcher.Handler {

    @Override
    public Object handle(final int index, final long key, final String idfa, final Object operation) throws Throwable {
        try {
            Context context = AppContextHolder.getInstance().getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Throwable e) {
            // This call's result is discarded, and only the empty string is returned.
            Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{42, 62});
            return "";
        }
    }
}
