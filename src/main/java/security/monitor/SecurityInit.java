/*
 * Sets up the security layer. init registers Dispatcher handlers under fixed ids for version
 * lookup, the files folder, asset copying, HTTP and monitoring, and installs the chosen
 * MonitorBase. Dispatcher.register throws on a repeated id, so only the first call to init in a
 * process can succeed. copyAssets is the recursive helper used by AssetCopyHandler.
 */
package security.monitor;

import android.content.Context;

import com.bytedance.mobsec.matrix.net.TTNetHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class SecurityInit {

    public static void init() {
        Dispatcher.register(65537, new AppVersionHandler());
        Dispatcher.register(65538, new AppInfoHandler());
        Dispatcher.register(65539, new FilesDirHandler());
        Dispatcher.register(65540, new AssetCopyHandler());
        // One HTTP client serves all request ids
        final com.bytedance.mobsec.matrix.net.a client = FeatureFlags.useTtNet() ? new TTNetHttpClient() : new com.bytedance.mobsec.matrix.net.b();
        Dispatcher.register(196609, client);
        Dispatcher.register(196610, client);
        Dispatcher.register(196611, client);
        MonitorBase monitorInstance = null;
        // FeatureFlags chooses between SdkMonitorReporter and NoopMonitor.
        if (FeatureFlags.useSdkMonitor()) {
            monitorInstance = new SdkMonitorReporter();
        } else {
            monitorInstance = new NoopMonitor();
        }
        // The same instance is installed in MonitorBase and registered under two ids, so both
        // routes reach it.
        MonitorBase.install(monitorInstance);
        Dispatcher.register(131073, monitorInstance);
        Dispatcher.register(131074, monitorInstance);
    }

    // Copies an asset file, or an asset directory recursively, to the target path
    static boolean copyAssets(final Context context, String sourceDir, String targetDir) {
        // Starts true and is ANDed with each child's result, so one failed file makes the whole
        // copy false while the remaining files are still tried.
        boolean flag = true;
        try {
            String[] fileList = context.getAssets().list(sourceDir);
            // AssetManager.list returns an empty array for a plain file, so a zero-length list is
            // copied as a single file.
            if (fileList.length > 0) {
                File file = new File(targetDir);
                file.mkdirs();
                for (String fileName : fileList) {
                    flag &= copyAssets(context, sourceDir + ((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{})) + fileName, targetDir + ((String) Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{})) + fileName);
                }
            } else {
                try (InputStream is = context.getAssets().open(sourceDir);
                     FileOutputStream fos = new FileOutputStream(new File(targetDir))) {
                    // Copies in 1024-byte chunks until read returns -1; try-with-resources closes
                    // both streams even when an error occurs.
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                }
            }
        } catch (Exception e) {
            // Any exception here, including from a recursive call's setup, marks this call as
            // failed.
            Invoker.resolve(Invoker.RESOLVE_STRING, 0, 0, "", new byte[]{});
            flag = false;
        }
        return flag;
    }
}
